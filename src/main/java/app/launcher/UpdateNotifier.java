package app.launcher;

/** Tells the user about app updates. */
public interface UpdateNotifier {
}
