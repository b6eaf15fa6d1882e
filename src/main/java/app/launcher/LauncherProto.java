/*
 * Protobuf-lite style message whose shared default instance is created and registered when the
 * class loads. Builders are created from that default instance, and dynamicMethod answers the
 * runtime's requests for the schema, new instances, builders and the default instance.
 */
package app.launcher;

public final class LauncherProto extends ProtoMessage {
    private static final LauncherProto DEFAULT_INSTANCE;
    private int presenceBits;
    private ConfigProto config;
    private ConfigProto pendingConfig;
    private int version;

    static {
        LauncherProto launcherProto = new LauncherProto();
        DEFAULT_INSTANCE = launcherProto;
        registerDefaultInstance(LauncherProto.class, launcherProto);
    }

    public static LauncherProtoBuilder newBuilder() {
        return (LauncherProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(LauncherProto launcherProto, ConfigProto value) {
        launcherProto.config = value;
        // Sets bit 0 of presenceBits to mark config as present and leaves the other bits as they
        // were.
        launcherProto.presenceBits |= 1;
    }

    // Operation codes: 0 initialized flag, 2 schema, 3 new instance, 4 new builder, 5 default instance.
    @Override
    public final Object dynamicMethod(int i) {
        // Case numbers are the incoming code minus one. Case 1 and any value not listed return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", FieldVerifier.INSTANCE};
                LauncherProto launcherProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(launcherProto, "", objects);
            case 3:
                return new LauncherProto();
            case 4:
                return new LauncherProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
