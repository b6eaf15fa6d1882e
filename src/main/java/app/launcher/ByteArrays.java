package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Joins the bytes of an array into one string, each byte as the transform writes it.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** The mask marks the arguments left at their defaults (no prefix, postfix or limit). */
    public static String join(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append((CharSequence) transform.invoke(bytes[i]));
        }
        return builder.toString();
    }
}
