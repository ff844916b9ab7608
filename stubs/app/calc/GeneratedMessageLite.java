// Stand-in for protobuf-lite's GeneratedMessageLite base class.
package app.calc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>,
        B extends GeneratedMessageLite.MessageBuilder<M, B>> {
    /** Dynamic method number that makes a new mutable instance (see MethodSwitchMap). */
    static final int NEW_MUTABLE_INSTANCE = 1;

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** A changeable copy of a list that cannot be changed. */
    protected static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        return new ProtoArrayList<>(list, true);
    }

    /**
     * The message's dynamic method: 1 new mutable instance, 2 new builder, 3 message info, 4 default
     * instance, 5 parser, 6 memoized "is initialized", 7 set it. Each message overrides it.
     */
    public Object dynamicMethod(int method) {
        // This stub throws for every number. In protobuf-lite, dynamicMethod is abstract, so each
        // generated message supplies its own.
        throw new UnsupportedOperationException();
    }

    /** Builds on a new mutable instance made through the message's own dynamic method. */
    public abstract static class MessageBuilder<M extends GeneratedMessageLite<M, B>, B extends MessageBuilder<M, B>> {
        protected final M instance;

        @SuppressWarnings("unchecked")
        protected MessageBuilder(M defaultInstance) {
            instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE);
        }
    }

    public static class DefaultInstanceBasedParser<T> implements Parser<T> {
    }
}
