package app.launcher;

/** The second type under which the container finds SurveyFlowS (SurveyStepAction adds it during registration). */
public interface SurveyFlowAm {
}
