// Stand-in for protobuf-lite's default parser (the same parser under a second name).
package app.calc;

public final class DefaultParser<T> extends GeneratedMessageLite.DefaultInstanceBasedParser<T> {
}
