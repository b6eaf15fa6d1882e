/*
 * Static lookup tables for a JSON reader, filled once when the class loads. escapeChars maps the
 * letter after a backslash to the character it stands for. charClasses gives each character below
 * code 126 a token class.
 */
package app.launcher;

public final class JsonLookupTables {
    public static final char[] escapeChars = new char[117];
    // Token class of each character for the JSON reader.
    public static final byte[] charClasses = new byte[126];

    static {
        int i = 0;
        while (i < 32) {
            i++;
        }
        putEscape('b', 8);
        putEscape('t', 9);
        putEscape('n', 10);
        putEscape('f', 12);
        putEscape('r', 13);
        putEscape('/', 47);
        putEscape('\"', 34);
        putEscape('\\', 92);
        byte[] bArr = charClasses;
        // Codes 0 to 32 first get class 127; tab, newline, carriage return and space are then
        // overwritten with a shared class.
        int i2 = 0;
        while (i2 < 33) {
            bArr[i2] = 127;
            i2++;
        }
        bArr[9] = 3;
        bArr[10] = 3;
        bArr[13] = 3;
        bArr[32] = 3;
        bArr[44] = 4;
        bArr[58] = 5;
        bArr[123] = 6;
        bArr[125] = 7;
        bArr[91] = 8;
        bArr[93] = 9;
        bArr[34] = 1;
        bArr[92] = 2;
    }

    public static void putEscape(char c, int i) {
        // 'u' is never stored. Its code, 117, is one past the last index of escapeChars, so this
        // guard also keeps the write in range.
        if (c != 'u') {
            escapeChars[c] = (char) i;
        }
    }
}
