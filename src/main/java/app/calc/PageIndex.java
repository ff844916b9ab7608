/*
 * A protobuf-lite message holding a revision number with a presence bit, two booleans, and two
 * repeated fields of PageAlias and PageEntry messages. Getters read the fields directly; the
 * static setters replace an element of a repeated field, copying the list first if it is still
 * immutable. dynamicMethod serves the runtime as in the other generated messages, returning
 * instances, builders, the schema description, the default instance or a lazily created parser.
 */
package app.calc;

import java.util.List;

public final class PageIndex extends GeneratedMessageLite<PageIndex, PageIndex.PageIndexBuilder> implements MessageOrBuilder {
    private static volatile Parser<PageIndex> parser;
    private static final PageIndex defaultInstance;
    // Field names are resolved through the message info, so they keep their generated form.
    private int zze;
    private int zzf;
    private boolean zzi;
    private boolean zzj;
    /**
     * Both repeated fields start as the one shared empty list, which must never be written; the
     * setters swap in a mutable copy before their first write.
     */
    private ProtoList<PageAlias> zzg = (ProtoList<PageAlias>) (ProtoList) ProtoArrayList.EMPTY;
    private ProtoList<PageEntry> zzh = (ProtoList<PageEntry>) (ProtoList) ProtoArrayList.EMPTY;

    public static final class PageIndexBuilder extends
        GeneratedMessageLite.MessageBuilder<PageIndex, PageIndex.PageIndexBuilder>
        implements MessageOrBuilder {
        public PageIndexBuilder() {
            super(PageIndex.getDefaultInstance());
        }
    }

    static {
        PageIndex pageIndex = new PageIndex();
        defaultInstance = pageIndex;
        GeneratedMessageLite.registerDefaultInstance(PageIndex.class, pageIndex);
    }

    public final boolean hasRevision() {
        // Bit 0 of zze marks the revision as set; getRevision returns zzf whether or not the bit
        // is set, so an unset revision reads as 0.
        return (this.zze & 0x1) != 0;
    }

    public final int getRevision() {
        return this.zzf;
    }

    public final List<PageAlias> getAliasList() {
        // The backing list is returned as is, so callers see later changes made through setAlias.
        return this.zzg;
    }

    public final int getAliasCount() {
        return this.zzg.size();
    }

    public final PageAlias getAlias(int index) {
        return this.zzg.get(index);
    }

    public static void setAlias(PageIndex message, int index, PageAlias value) {
        // Calling getClass throws NullPointerException on a null message before any list is
        // touched.
        message.getClass();
        // An unmodifiable list, such as the shared empty default, is replaced by a mutable copy so
        // shared state is never written.
        if (!message.zzg.isModifiable())
            message.zzg = mutableCopy(message.zzg);
        // set only replaces an existing position; on a list of size 0 every index is out of range.
        message.zzg.set(index, value);
    }

    public final List<PageEntry> getEntryList() {
        return this.zzh;
    }

    public final int getEntryCount() {
        return this.zzh.size();
    }

    public final PageEntry getEntry(int index) {
        return this.zzh.get(index);
    }

    public static void setEntry(PageIndex message, int index, PageEntry value) {
        // Calling getClass throws NullPointerException on a null message before any list is
        // touched.
        message.getClass();
        if (!message.zzh.isModifiable())
            message.zzh = mutableCopy(message.zzh);
        // As with aliases, only existing positions can be replaced; nothing is appended.
        message.zzh.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The requested operation is translated through the shared method table.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 3:
                String info = "";
                // The two class objects tell the runtime the element types of the two repeated
                // fields.
                Object[] objects = new Object[]{"", "", "", PageAlias.class, "", PageEntry.class, "", ""};
                return new RawMessageInfo(defaultInstance, info, objects);
            case 6:
                return Byte.valueOf((byte) 1);
            case 2:
                return new PageIndexBuilder();
            case 1:
                return new PageIndex();
            case 4:
                return defaultInstance;
            case 7:
                return null;
            case 5:
                // Same double-checked locking as the other messages: the parser is created at most
                // once under the class lock and published through the volatile field.
                Parser<PageIndex> current = parser;
                if (current == null)
                    synchronized (PageIndex.class) {
                        current = parser;
                        if (current == null) {
                            parser = current = new GeneratedMessageLite.DefaultInstanceBasedParser<PageIndex>();
                        }
                        return current;
                    }
                return current;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PageIndex getDefaultInstance() {
        return defaultInstance;
    }
}
