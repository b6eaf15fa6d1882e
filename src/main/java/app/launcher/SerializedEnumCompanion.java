package app.launcher;

/** SerializedEnum's companion: finds an enum constant by its stored string. */
public final class SerializedEnumCompanion {
    /** The first of values whose serialized form is serialized, or null. */
    public final <T extends SerializedEnum> T fromSerialized(T[] values, String serialized) {
        for (T value : values) {
            if (value.getSerialized().equals(serialized)) {
                return value;
            }
        }
        return null;
    }
}
