package app.launcher;

/**
 * Builds a message on a fresh instance. The instance handed out by build() is never changed
 * afterwards: the next write first moves the builder to a copy.
 */
public abstract class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;
    private boolean built;

    protected MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4);
    }

    public final void copyOnWrite() {
        if (built) {
            ProtoMessage copy = (ProtoMessage) defaultInstance.dynamicMethod(4);
            ProtoMessage.copyFields(instance, copy);
            instance = copy;
            built = false;
        }
    }

    public ProtoMessage build() {
        built = true;
        return instance;
    }
}
