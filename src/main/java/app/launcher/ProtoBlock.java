package app.launcher;

/** A block of fields written through another writer, so a message can be written inside it. */
public final class ProtoBlock implements ProtoWriter {
    public final ProtoWriter writer;

    public ProtoBlock(ProtoWriter writer) {
        this.writer = writer;
    }

    @Override
    public void writeTag(int index) {
        writer.writeTag(index);
    }

    @Override
    public void writeInt(int index, int value) {
        writer.writeInt(index, value);
    }

    @Override
    public void writeLong(int index, long value) {
        writer.writeLong(index, value);
    }

    @Override
    public void writeString(String value, int index) {
        writer.writeString(value, index);
    }

    @Override
    public void writeBytes(int index, byte[] value) {
        writer.writeBytes(index, value);
    }
}
