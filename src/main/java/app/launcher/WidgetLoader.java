package app.launcher;

/** The container's theme colours (BindingDispatcher 12 binds it as ThemeColors, created at start). */
public class WidgetLoader extends ThemeColorsImpl {
}
