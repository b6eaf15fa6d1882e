package app.launcher;

import kotlin.Lazy;

/** A screen model that reads the app entries (MessagingAppTask 23): appContext is a lazy AppContextImpl. */
public final class AppEntriesModel {
    public final Lazy appContext;

    public AppEntriesModel(Lazy appContext) {
        this.appContext = appContext;
    }
}
