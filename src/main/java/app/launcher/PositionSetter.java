/*
 * Builder step that calls copyOnWrite, then writes an index into the IndexedMessage instance.
 */
package app.launcher;

final public class PositionSetter extends MessageBuilder {
    public PositionSetter(
        ProtoMessage view
) {
    super( view );
    }

    public final void setIndex(
        int n
) {
    copyOnWrite();
    ( (IndexedMessage) instance ).setIndex( n );
    }
}
