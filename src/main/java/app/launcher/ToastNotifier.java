package app.launcher;

/** The part that shows toasts. Nothing in the tree calls a member of it, so it has none. */
public class ToastNotifier {
}
