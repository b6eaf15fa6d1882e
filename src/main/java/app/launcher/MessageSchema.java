package app.launcher;

/** How a message class is written: its encoded size and its fields, to a writer. */
public interface MessageSchema {
    int getSerializedSize(Object message);

    void writeTo(Object message, Object writer);
}
