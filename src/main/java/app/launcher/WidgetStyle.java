package app.launcher;

/** Registered as a single in the container by SurveyStepAction kind 4. */
public final class WidgetStyle {
}
