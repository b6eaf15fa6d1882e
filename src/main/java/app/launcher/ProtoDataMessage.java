/*
 * Message class with no fields of its own; its shared default instance is registered with
 * ProtoMessage at class load, and dynamicMethod answers numbered requests from the base class.
 */
package app.launcher;

public final class ProtoDataMessage extends ProtoMessage {

    private static final ProtoDataMessage defaultInstance = new ProtoDataMessage();
    private UnknownFieldSet unknownFields = DefaultInstances.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(ProtoDataMessage.class,
                defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // For i: 1 returns byte 1, 3 message info over the default instance, 4 a new instance, 5 a
        // lazy wrapper over the default, 6 the default itself; any other value throws.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objects = { "" };
                final ProtoDataMessage defaultInstance = ProtoDataMessage.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ProtoDataMessage();
            }
            case 4: {
                return new LazyMessageWrapper(ProtoDataMessage.defaultInstance);
            }
            case 5: {
                return ProtoDataMessage.defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
