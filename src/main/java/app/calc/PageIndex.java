package app.calc;

import java.util.List;

public final class PageIndex extends GeneratedMessageLite<PageIndex, PageIndex.PageIndexBuilder> implements MessageOrBuilder {
    private static volatile MessageParser<PageIndex> parser;
    private static final PageIndex defaultInstance;
    // Field names are resolved through the message info, so they keep their generated form.
    private int zze;
    private int zzf;
    private boolean zzi;
    private boolean zzj;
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
        GeneratedMessageLite.q(PageIndex.class, pageIndex);
    }

    public final boolean hasRevision() {
        return (this.zze & 0x1) != 0;
    }

    public final int getRevision() {
        return this.zzf;
    }

    public final List<PageAlias> getAliasList() {
        return this.zzg;
    }

    public final int getAliasCount() {
        return this.zzg.size();
    }

    public final PageAlias getAlias(int index) {
        return this.zzg.get(index);
    }

    public static void setAlias(PageIndex message, int index, PageAlias value) {
        message.getClass();
        ProtoList<PageAlias> tmp = message.zzg;
        if (!tmp.isModifiable())
            message.zzg = o(tmp);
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
        message.getClass();
        ProtoList<PageEntry> tmp = message.zzh;
        if (!tmp.isModifiable())
            message.zzh = o(tmp);
        message.zzh.set(index, value);
    }

    @Override
    public final Object l(int method) {
        // The requested operation is translated through the shared method table.
        switch (PageIndexMethodMap.methodIndex[method - 1]) {
            case 3:
                String objectsToStringInfo = "";
                Object[] addObjectsToStringInfo = new Object[]{"", "", "", PageAlias.class, "", PageEntry.class, "", ""};
                return new RawMessageInfo(defaultInstance, objectsToStringInfo, addObjectsToStringInfo);
            case 6:
                byte b1 = 1;
                return Byte.valueOf(b1);
            case 2:
                PageIndexBuilder go = new PageIndexBuilder();
                return go;
            case 1:
                PageIndex pageIndex1 = new PageIndex();
                return pageIndex1;
            case 4:
                return defaultInstance;
            case 7:
                return null;
            case 5:
                MessageParser<PageIndex> parser2 = parser;
                if (parser2 == null)
                    synchronized (PageIndex.class) {
                        MessageParser<PageIndex> parser1 = parser;
                        MessageParser<PageIndex> parser3 = parser1;
                        if (parser1 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<PageIndex> parser4 = new GeneratedMessageLite.DefaultInstanceBasedParser<PageIndex>();
                            parser = parser3 = parser4;
                        }
                        return parser3;
                    }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static PageIndex getDefaultInstance() {
        return defaultInstance;
    }
}
