package app.launcher;

/** A stored (proto) message with an index field, which its builder (PositionSetter) sets. */
public interface IndexedMessage {
    void setIndex(int index);
}
