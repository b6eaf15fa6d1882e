package app.launcher;

/** The keys under which the fields of a stored object are kept: each field's index in base 36. */
public final class FieldKeys {
    public static String[] register(int... indexes) {
        String[] keys = new String[indexes.length];
        for (int i = 0; i < indexes.length; i++) keys[i] = FieldKey.register(indexes[i]);
        return keys;
    }
}
