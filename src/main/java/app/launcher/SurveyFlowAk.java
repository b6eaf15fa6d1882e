package app.launcher;

/** The second type under which the container finds ItemsLoader (SurveyStepAction adds it during registration). */
public interface SurveyFlowAk {
}
