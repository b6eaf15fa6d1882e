package app.launcher;

/** A value that an option row offers to choose (LauncherAction 5 hands it to the row's owner). */
public interface OptionValue {
}
