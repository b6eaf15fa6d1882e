package app.launcher;

/** The second type under which the container finds CoroutineOwner (SurveyStepAction adds it during registration). */
public interface SurveyFlowAn {
}
