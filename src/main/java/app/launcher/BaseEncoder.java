package app.launcher;

import java.io.IOException;

/** Encodes bytes as text in an alphabet, with an optional padding character. */
public abstract class BaseEncoder {
    public final HexAlphabet alphabet;
    public final Character padding;

    public BaseEncoder(HexAlphabet alphabet, Character padding) {
        this.alphabet = alphabet;
        this.padding = padding;
    }

    public abstract void encodeHex(StringBuilder builder, byte[] bytes, int length) throws IOException;

    public final String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        try {
            encodeHex(builder, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return builder.toString();
    }
}
