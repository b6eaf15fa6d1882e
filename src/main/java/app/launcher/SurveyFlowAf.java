package app.launcher;

/** The second type under which the container finds SurveyFlowZ (SurveyStepAction adds it during registration). */
public interface SurveyFlowAf {
}
