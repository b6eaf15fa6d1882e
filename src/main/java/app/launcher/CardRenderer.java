package app.launcher;

/** What gives an expandable list's taps their feedback (a ViewRenderer, LauncherAction 14). */
public interface CardRenderer {
}
