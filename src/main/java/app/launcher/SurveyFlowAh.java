package app.launcher;

/** The second type under which the container finds SurveyFlowH (SurveyStepAction adds it during registration). */
public interface SurveyFlowAh {
}
