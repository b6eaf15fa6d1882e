/*
 * Builder whose bindModel first calls copyOnWrite, then binds a ModelValue into the wrapped
 * instance, which must be a ModelMessage or the cast throws.
 */
package app.launcher;

public final class ModelBinding extends MessageBuilder {
    public void bindModel(ModelValue value) {
        copyOnWrite();
        ModelMessage.bind((ModelMessage) this.instance, value);
    }

    public ModelBinding(ProtoMessage message) {
        super(message);
    }
}
