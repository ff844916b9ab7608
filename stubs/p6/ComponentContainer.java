// Stand-in for Firebase's ComponentContainer: hands out the components it holds by type.
package p6;

public interface ComponentContainer {
    Object get(Class<?> type);
}
