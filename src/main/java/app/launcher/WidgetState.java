package app.launcher;

/** What a widget's placeholder shows: the message telling why the widget is not there. */
public class WidgetState {
    public final String message;

    public WidgetState(String message) {
        this.message = message;
    }
}
