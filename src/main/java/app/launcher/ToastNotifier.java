package app.launcher;

/** Shows toasts. */
public class ToastNotifier {
}
