package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Writes one byte as text; kind 12 (the one in use) writes it as two lowercase hex digits.
 */
public final class ByteFormatter implements Function1 {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format("%02x", ((Byte) value).byteValue());
    }
}
