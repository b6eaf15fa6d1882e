package app.launcher;

import java.io.ByteArrayOutputStream;

/**
 * Writes the protocol buffer wire format into a byte buffer: tags and base-128 varints. The writer is the
 * object that writes nested messages back through this output.
 */
public final class CodedOutput {
    public final ByteArrayOutputStream out;
    public Object writer;

    public CodedOutput(ByteArrayOutputStream out) {
        this.out = out;
    }

    /** A tag is the field number shifted left 3, with the wire type in the low bits. */
    public final void writeTag(int fieldNumber, int wireType) {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public final void writeVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
