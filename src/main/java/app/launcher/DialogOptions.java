package app.launcher;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A sheet button of a fixed kind. Kind 3 opens the help article of its topic: 0 the server
 * connection, 1 the themed icons, 4 gesture navigation, 6 restricted settings; a topic without an article only closes
 * the sheet.
 */
public final class DialogOptions implements Callback {
    public final int kind;
    public final int topic;

    public DialogOptions(int kind, int topic, Continuation continuation) {
        this.kind = kind;
        this.topic = topic;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        String slug = topic == 0 ? "no-server-connection" : topic == 1 ? "anycons" : topic == 4 ? "gesture-navigation" : topic == 6 ? "restricted-settings" : null;
        if (kind == 3 && slug != null) {
            open(host, "https://help.homescreen.example/article/" + slug);
        }
        return Unit.INSTANCE;
    }

    /** Opens the link from the sheet's context. */
    static void open(Object host, String url) {
        LinkOpener.open(((DialogScope) host).context, url);
    }
}
