package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * What every node of the home screen is built with: the host and session state, the settings, the
 * event bus and the parts that draw it.
 */
public final class NodeConfig {
    public final Lazy hostStateLazy;
    public final Lazy sessionStateLazy;
    public final Context context;
    public final SharedPreferences preferences;
    public final NodeEventBus eventBus;
    public final PreferenceStore registry;
    public final NodeChange nodeChange;
    public final SessionFactory factory;
    public final FeedbackRenderer renderer;
    public final CoroutineScope host;

    public NodeConfig(Lazy hostStateLazy, Lazy sessionStateLazy, Context context, SharedPreferences preferences, NodeEventBus eventBus, PreferenceStore registry, NodeChange nodeChange, SessionFactory factory, FeedbackRenderer renderer, CoroutineScope host) {
        this.hostStateLazy = hostStateLazy;
        this.sessionStateLazy = sessionStateLazy;
        this.context = context;
        this.preferences = preferences;
        this.eventBus = eventBus;
        this.registry = registry;
        this.nodeChange = nodeChange;
        this.factory = factory;
        this.renderer = renderer;
        this.host = host;
    }
}
