package app.launcher;

/** The second type under which the container finds PreferencesMarker (SurveyStepAction adds it during registration). */
public interface SurveyFlowAi {
}
