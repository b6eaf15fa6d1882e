package app.launcher;

/**
 * One entry of ItemList's repeated items field (its element message class). Its field layout,
 * like ItemList's, is not in the tree (the message info string is empty), so it has no fields.
 */
public final class ItemMessage extends ProtoMessage {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        ProtoMessage.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ItemMessage();
            case 5:
                return new LazyMessageWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
