// Stand-in for Firebase's ComponentFactory: creates a component from a container.
package p6;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
