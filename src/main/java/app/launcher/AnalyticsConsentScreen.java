package app.launcher;

import kotlinx.coroutines.Job;

/**
 * The analytics consent screen's "request my data" step: the request that runs while its sheet
 * (SwitchAction 20) is shown; closing the sheet cancels it (AnalyticsRequest 6).
 */
public final class AnalyticsConsentScreen {
    /** The running data request, or null when none runs. */
    public Job request;

    public AnalyticsConsentScreen(Job request) {
        this.request = request;
    }
}
