package app.launcher;

/** Writes numbered fields of a message: a bare tag, an int, a long, a string or bytes. */
public interface ProtoWriter {
    void writeTag(int index);

    void writeInt(int index, int value);

    void writeLong(int index, long value);

    void writeString(String value, int index);

    void writeBytes(int index, byte[] value);
}
