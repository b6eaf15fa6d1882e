package app.launcher;

/**
 * The builder that generated messages hand out for the runtime's new-builder operation
 * (LayoutConfig, ItemList, ProtoDataMessage: `new LazyMessageWrapper(DEFAULT_INSTANCE)`): a plain
 * MessageBuilder over the message's default instance.
 */
public final class LazyMessageWrapper extends MessageBuilder {
    public LazyMessageWrapper(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
