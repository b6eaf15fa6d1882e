/*
 * Groups a shortcut index, a purchase source, a repository tracker, a constants holder and an
 * Android Context into one LauncherComponent, each fixed at construction and exposed as a public
 * final field.
 */
package app.launcher;

import android.content.Context;

public final class RepositoryHolder implements LauncherComponent {
    public final ShortcutIndex repository;
    public final PurchaseSource preferences;
    public final RepositoryTracker tracker;
    public final ConstantsHolder session;
    public final Context context;

    public RepositoryHolder(ShortcutIndex repository,
                            PurchaseSource preferences,
                            RepositoryTracker tracker,
                            ConstantsHolder session,
                            Context context) {
        this.repository = repository;
        this.preferences = preferences;
        this.tracker = tracker;
        this.session = session;
        this.context = context;
    }
}
