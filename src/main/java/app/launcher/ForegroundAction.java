package app.launcher;

/** An action that runs in the activity in the foreground (SwitchedFunction body 14). */
public interface ForegroundAction {
}
