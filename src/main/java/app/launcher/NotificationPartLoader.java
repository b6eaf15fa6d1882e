package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * The lazily built parts of a notification item, by kind: 0 the content summary, 1 the reply the
 * notification takes (null when none).
 */
public final class NotificationPartLoader implements Function0 {
    public final Object owner;
    public final int kind;

    public NotificationPartLoader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        NotificationItem item = (NotificationItem) this.owner;
        if (this.kind == 0) {
            return new NotificationSummary(item, item.context, item.template, item.extras);
        }
        return ReplyInfo.find(item.notification);
    }
}
