/*
 * Turns bytes into hexadecimal text using any 16-character alphabet. The constructor precomputes a
 * 512-entry table once, so encoding does two array lookups per byte and no arithmetic on digits.
 */
package app.launcher;

import java.io.IOException;

public final class HexEncoder extends BaseEncoder {
    // First 256 entries hold the high digit of each byte, the next 256 the low digit.
    public final char[] hexDigits;

    public HexEncoder(HexAlphabet alphabet) {
        super(alphabet, null);
        this.hexDigits = new char[512];
        char[] digits = alphabet.digits;
        // The alphabet must have exactly 16 digits, otherwise construction fails with
        // IllegalArgumentException.
        if (digits.length != 16) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < 256; i++) {
            // For i = 171 (0xAB), slot 171 gets digits[10] and slot 171 | 256 = 427 gets
            // digits[11].
            this.hexDigits[i] = digits[i >>> 4];
            this.hexDigits[i | 256] = digits[i & 15];
        }
    }

    @Override
    public final void encodeHex(StringBuilder builder, byte[] bytes, int length) throws IOException {
        char c;
        byte nextByte;
        int bytesLength = bytes.length;

        int index = 0;
        // Checks `length` against the array size before the loop reads any element.
        ColorCompat.checkPositionIndexes(0, length, bytesLength);
        while (index < length) {
            nextByte = bytes[index];
            // Masking with 255 maps a signed byte to 0..255. For example, byte -1 becomes 255,
            // whose high digit is digits[15].
            c = this.hexDigits[nextByte & 255];
            ((Appendable) builder).append(c);
            c = this.hexDigits[nextByte & 255 | 256];
            ((Appendable) builder).append(c);
            ++index;
        }
    }
}
