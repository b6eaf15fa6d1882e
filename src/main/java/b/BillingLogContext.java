package b;

import app.launcher.ProtoMessage;

/** What every billing log event of one logger carries: the last response code. */
public final class BillingLogContext extends ProtoMessage {
    private static final BillingLogContext defaultInstance = new BillingLogContext();
    public int code;

    static {
        ProtoMessage.registerDefaultInstance(BillingLogContext.class, defaultInstance);
    }

    public static void setCode(BillingLogContext context, int code) {
        context.code = code;
    }

    /** A builder that starts from a copy of this context. */
    public final BillingLogContextBuilder toBuilder() {
        BillingLogContextBuilder builder = (BillingLogContextBuilder) createBuilder();
        ((BillingLogContext) builder.instance).code = this.code;
        return builder;
    }

    // 4 new instance, 5 new builder, 6 default instance; other operations return null.
    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new BillingLogContext();
            case 5:
                return new BillingLogContextBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
