package app.launcher;

/** The second type under which the container finds SurveyFlowJ (SurveyStepAction adds it during registration). */
public interface SurveyFlowAj {
}
