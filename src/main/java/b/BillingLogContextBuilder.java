package b;

import app.launcher.MessageBuilder;
import app.launcher.ProtoMessage;

/** Builds a billing log context. */
public final class BillingLogContextBuilder extends MessageBuilder {
    public BillingLogContextBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
