package app.launcher;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** Controls the home host's state and hands its events on. The constructor only keeps references. */
public class HostStateController {
    public final SharedPreferences sharedPreferences;
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final HostState hostState;
    public final ItemEventDispatcher eventDispatcher;

    public HostStateController(SharedPreferences sharedPreferences, CoroutineScope coroutineScope, ResourceProvider resourceProvider, HostState hostState, ItemEventDispatcher eventDispatcher) {
        this.sharedPreferences = sharedPreferences;
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.hostState = hostState;
        this.eventDispatcher = eventDispatcher;
    }
}
