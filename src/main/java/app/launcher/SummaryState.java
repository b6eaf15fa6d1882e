package app.launcher;

/** The summary entry that the batch view shows, held by its row. */
public final class SummaryState {
    /** The row showing the summary. */
    public static final class Holder {
        public final NotificationItem item;

        public Holder(NotificationItem item) {
            this.item = item;
        }
    }

    public final Holder holder;

    public SummaryState(NotificationItem item) {
        this.holder = new Holder(item);
    }
}
