package app.launcher;

/**
 * Outcome of fetching the discovery-channel survey: one is on offer, or none.
 */
public enum DiscoverySurveyResult {
    DISCOVERY_CHANNEL_SURVEY_AVAILABLE,
    NO_DISCOVERY_CHANNEL_SURVEY_AVAILABLE
}
