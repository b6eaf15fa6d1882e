package app.launcher;

public final class ModelBinding extends MessageBuilder {
    public void bindModel(ModelValue value) {
        // Must run before binding so the model exists and can be cast.
        ensureBound();
        ModelMessage.bind((ModelMessage) this.model, value);
    }

    public ModelBinding(MessageBase message) {
        super(message);
    }
}
