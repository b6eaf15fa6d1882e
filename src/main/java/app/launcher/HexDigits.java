package app.launcher;

/** Lower-case hexadecimal digits, by value (a hash is written as text with them). */
public final class HexDigits {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
