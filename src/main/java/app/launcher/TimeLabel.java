package app.launcher;

/** The time a notification shows beside its app name. */
public interface TimeLabel {
    CharSequence getText();
}
