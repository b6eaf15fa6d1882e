package app.launcher;

/** The second type under which the container finds SurveyFlowW (SurveyStepAction adds it during registration). */
public interface SurveyFlowAo {
}
