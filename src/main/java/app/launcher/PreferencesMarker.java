package app.launcher;

/** A marker registered as a single in the container by SurveyStepAction kind 4; also found as SurveyFlowAi. */
public final class PreferencesMarker implements SurveyFlowAi {
}
