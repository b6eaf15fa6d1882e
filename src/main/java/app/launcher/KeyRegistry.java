package app.launcher;

/**
 * Field keys that classes register when they are initialized (as AudioAttributesSpec does with
 * FieldKey.register): the key of an id is its index in base 36.
 */
public final class KeyRegistry {
    private KeyRegistry() {
    }

    public static String register(KeyId id) {
        return FieldKey.register(id.index);
    }
}
