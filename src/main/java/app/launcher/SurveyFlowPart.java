package app.launcher;

/** The second type under which the container finds SurveyFlowV (SurveyStepAction kind 16). */
public interface SurveyFlowPart {
}
