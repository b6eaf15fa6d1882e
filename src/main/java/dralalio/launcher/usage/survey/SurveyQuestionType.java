package dralalio.launcher.usage.survey;

/** What a survey question asks; stored with its answers. */
public enum SurveyQuestionType {
    USAGE_BREAKER_OTHER_FEEDBACK
}
