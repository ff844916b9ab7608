// Stand-in for protobuf-lite's Parser interface.
package app.calc;

public interface Parser<T> {
}
