package app.launcher;

/** The second type under which the container finds SurveyFlowA (SurveyStepAction adds it during registration). */
public interface SurveyFlowAg {
}
