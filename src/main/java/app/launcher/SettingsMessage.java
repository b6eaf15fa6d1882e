/*
 * Holds one optional settings value and records whether it is set in bit 0 of bitField. A shared
 * default instance is registered when the class loads, and dynamicMethod maps numeric operation
 * codes to the objects the base class asks for.
 */
package app.launcher;

public final class SettingsMessage extends ProtoMessage {
    private static final SettingsMessage defaultInstance = new SettingsMessage();
    private int bitField;
    private AppSettings settings;

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    public static void setSettings(SettingsMessage message, AppSettings settings) {
        message.settings = settings;
        // Setting bit 0 marks the settings field as present. Replacing the value keeps the bit
        // set.
        message.bitField |= 1;
    }

    /**
     * Despite its name, this returns a new builder made from the default instance, not the
     * instance itself.
     */
    public static SettingsBuilder getDefaultInstance() {
        return (SettingsBuilder) defaultInstance.createBuilder();
    }

    // Dispatches on the requested operation; unknown operations return null.
    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one. Code 1 gives byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder and 6 the shared default, so 5 becomes i = 4 and yields a
        // SettingsBuilder. Code 2 returns null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return defaultInstance;
                    }
                    return new SettingsBuilder(defaultInstance);
                }
                return new SettingsMessage();
            }
            Object[] values = {"", ""};
            SettingsMessage instance = defaultInstance;
            return new RawMessageInfo(instance, "", values);
        }
        return (byte) 1;
    }
}
