/*
 * Holds an integer mode with a bit flag marking that it was set, and registers one shared default
 * instance with ProtoMessage when the class loads. Builders and fresh instances are produced
 * through dynamicMethod, which answers integer requests with the default instance, message info or
 * new objects.
 */
package app.launcher;

public final class DynamicProtoMessage extends ProtoMessage {
    private static final DynamicProtoMessage DEFAULT_INSTANCE;

    static {
        DynamicProtoMessage defaultInstance = new DynamicProtoMessage();

        DEFAULT_INSTANCE = defaultInstance;

        ProtoMessage.registerDefaultInstance(DynamicProtoMessage.class, defaultInstance);
    }

    private int flags;
    private int mode;

    public static void setMode(DynamicProtoMessage message, int mode) {
        // The argument is stored minus one, so setMode(message, 1) keeps 0; bit 0 of flags then
        // records that a mode was assigned.
        message.mode = mode - 1;
        message.flags |= 1;
    }

    public static ContextHolder2 newBuilder() {
        return (ContextHolder2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The switch is on i minus one: i = 1 gives byte 1, 3 message info over the default
        // instance with ModeVerifier, 4 a new message, 5 a builder, 6 the default instance; 2 and
        // any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objs = new Object[] {
                        "",
                        "",
                        ModeVerifier.INSTANCE
                };

                DynamicProtoMessage defaultInstance = DEFAULT_INSTANCE;

                return new RawMessageInfo(defaultInstance, "", objs);
            case 3:
                return new DynamicProtoMessage();
            case 4:
                return new ContextHolder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
