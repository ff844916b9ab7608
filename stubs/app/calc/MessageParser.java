// Stand-in for protobuf-lite's Parser interface under its second name.
package app.calc;

public interface MessageParser<T> extends Parser<T> {
}
