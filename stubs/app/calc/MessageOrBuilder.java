// Stand-in for protobuf-lite's MessageLiteOrBuilder marker interface.
package app.calc;

public interface MessageOrBuilder {
}
