package app.launcher;

/** One of the survey flow parts that SurveyStepAction kind 4 registers as a single in the container. */
public final class SurveyFlowV implements SurveyFlowPart {
}
