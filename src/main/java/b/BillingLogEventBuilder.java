package b;

import app.launcher.MessageBuilder;
import app.launcher.ProtoMessage;

/** Builds a billing log event. */
public final class BillingLogEventBuilder extends MessageBuilder {
    public BillingLogEventBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }

    public final void setLogContext(BillingLogContext context) {
        copyOnWrite();
        ((BillingLogEvent) instance).logContext = context;
    }
}
