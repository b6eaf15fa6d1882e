package app.launcher;

import java.util.List;

/** The notifications shown as they are, and those that a batch summary replaces. */
public final class NotificationSplit {
    public final List regular;
    public final List replacements;

    public NotificationSplit(List regular, List replacements) {
        this.regular = regular;
        this.replacements = replacements;
    }
}
