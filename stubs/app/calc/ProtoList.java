// Stand-in for protobuf-lite's ProtobufList (repeated field list).
package app.calc;

import java.util.List;

/**
 * Declares only isModifiable, unlike protobuf's ProtobufList, which also declares makeImmutable
 * and mutableCopyWithCapacity.
 */
public interface ProtoList<E> extends List<E> {
    boolean isModifiable();
}
