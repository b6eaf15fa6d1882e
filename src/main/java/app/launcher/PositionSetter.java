package app.launcher;

final public class PositionSetter extends MessageBuilder {
    public PositionSetter(
        GeneratedMessageBase view
) {
    super( view );
    }

    public final void setIndex(
        int n
) {
    // Prepare the shared instance before changing it, then set the index on it.
    prepareForWrite();
    ( (IndexedMessage) instance ).setIndex( n );
    }
}
