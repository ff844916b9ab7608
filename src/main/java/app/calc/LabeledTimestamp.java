/*
 * A protobuf-lite message with an int presence mask, a long and a string field, all read and
 * written by the runtime rather than by accessors. The runtime drives it through dynamicMethod,
 * which returns new instances, builders, the schema description, the shared default instance or a
 * lazily created parser. Builders start from the default instance registered in the static block.
 */
package app.calc;

public final class LabeledTimestamp extends GeneratedMessageLite<LabeledTimestamp, LabeledTimestamp.LabeledTimestampBuilder> implements MessageOrBuilder {
    /**
     * Built once in the static block; every builder starts from it, and the default-instance case
     * returns it.
     */
    private static final LabeledTimestamp defaultInstance;
    // Field names are resolved through the message info, so they keep their generated form.
    private int zze;
    private long zzg;
    /**
     * Starting the string at "" keeps the field non-null on new instances.
     */
    private String zzf = "";
    private static volatile Parser<LabeledTimestamp> parser;

    public static final class LabeledTimestampBuilder extends GeneratedMessageLite.MessageBuilder<LabeledTimestamp, LabeledTimestamp.LabeledTimestampBuilder> implements MessageOrBuilder {
        public LabeledTimestampBuilder() {
            super(LabeledTimestamp.getDefaultInstance());
        }
    }

    static {
        LabeledTimestamp labeledTimestamp = new LabeledTimestamp();
        defaultInstance = labeledTimestamp;
        // Registering during class initialization lets the runtime find the default instance
        // before it parses or builds any message of this type.
        GeneratedMessageLite.registerDefaultInstance(LabeledTimestamp.class, labeledTimestamp);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The requested operation is translated through the shared method table.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 3:
                // The schema case hands the runtime an info string plus the objects it refers to,
                // from which the message layout is read.
                String info = "";
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(defaultInstance, info, objects);
            case 6:
                // This case returns the constant byte 1, whatever the state of the instance.
                return Byte.valueOf((byte) 1);
            case 2:
                return new LabeledTimestampBuilder();
            case 1:
                return new LabeledTimestamp();
            case 4:
                return defaultInstance;
            case 7:
                return null;
            case 5:
                // Double-checked locking: the volatile field is read once into a local, and
                // re-read under the class lock, so concurrent callers create at most one parser
                // and all see the same one.
                Parser<LabeledTimestamp> current = parser;
                if (current == null) {
                    synchronized (LabeledTimestamp.class) {
                        current = parser;
                        if (current == null) {
                            current = new GeneratedMessageLite.DefaultInstanceBasedParser<LabeledTimestamp>();
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LabeledTimestamp getDefaultInstance() {
        return defaultInstance;
    }
}
