package b;

import app.launcher.ProtoMessage;
import app.launcher.SettingsMessage;

/** One billing log event: its context and the settings, query or purchase entry it records. */
public final class BillingLogEvent extends ProtoMessage {
    private static final BillingLogEvent defaultInstance = new BillingLogEvent();
    public BillingLogContext logContext;
    public SettingsMessage settingsMessage;
    public Object queryEntry;
    public Object purchaseEntry;

    static {
        ProtoMessage.registerDefaultInstance(BillingLogEvent.class, defaultInstance);
    }

    public static BillingLogEventBuilder newBuilder() {
        return (BillingLogEventBuilder) defaultInstance.createBuilder();
    }

    public static void setSettingsMessage(BillingLogEvent event, SettingsMessage message) {
        event.settingsMessage = message;
    }

    public static void setQueryEntry(BillingLogEvent event, Object entry) {
        event.queryEntry = entry;
    }

    public static void setPurchaseEntry(BillingLogEvent event, Object entry) {
        event.purchaseEntry = entry;
    }

    // 4 new instance, 5 new builder, 6 default instance; other operations return null.
    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new BillingLogEvent();
            case 5:
                return new BillingLogEventBuilder(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
