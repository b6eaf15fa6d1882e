package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Tells the at-a-glance client the current style whenever the style changes: MessagingAppTask
 * body 22 reads the style from styleRepository and sends it to client.
 */
public final class AtAGlanceStyleObserver {
    public final Object styleRepository;
    public final Object client;

    public AtAGlanceStyleObserver(StyleRepository styleRepository, AtAGlanceClient client) {
        this.styleRepository = styleRepository;
        this.client = client;
    }

    /** The style has changed: sends the new configuration on scope. */
    public final void onStyleChanged(CoroutineScope scope) {
        CoroutineBuilders.launch(scope, null, 0, new MessagingAppTask(this, null, 22), 3);
    }
}
