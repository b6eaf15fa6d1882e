package dralalio.launcher.usage.survey;

/** What a survey question asks; stored with its answers. */
public enum SurveyQuestionType {
    USAGE_BREAKER_OTHER_FEEDBACK,
    /** The sleep survey's question (the survey service's survey 7). */
    SLEEP
}
