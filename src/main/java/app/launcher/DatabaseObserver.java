package app.launcher;

/** Told when the launcher's database changes. */
public interface DatabaseObserver {
}
