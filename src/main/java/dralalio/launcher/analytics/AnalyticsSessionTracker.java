package dralalio.launcher.analytics;

import app.launcher.AppInfoRepository;
import app.launcher.SingularSessionSender;
import app.launcher.SourceProvider;

/** Tracks the analytics sessions of the app's use. */
public final class AnalyticsSessionTracker {
    public final AppInfoRepository appInfoRepository;
    public final SourceProvider sourceProvider;
    public final SingularSessionSender sessionSender;

    public AnalyticsSessionTracker(AppInfoRepository appInfoRepository, SourceProvider sourceProvider, SingularSessionSender sessionSender) {
        this.appInfoRepository = appInfoRepository;
        this.sourceProvider = sourceProvider;
        this.sessionSender = sessionSender;
    }
}
