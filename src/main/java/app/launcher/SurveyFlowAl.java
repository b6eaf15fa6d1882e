package app.launcher;

/** The second type under which the container finds SurveyFlowR (SurveyStepAction adds it during registration). */
public interface SurveyFlowAl {
}
