package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** A settings screen's controller; its work runs in scope. */
public final class SettingsScreenController {
    public final CoroutineScope scope;
    /** The screen's actions by id, as the screen's entries register them. */
    private final Map<Integer, Function1<ScreenHost, ?>> screenActions = new ConcurrentHashMap<>();

    public SettingsScreenController(CoroutineScope scope) {
        this.scope = scope;
    }

    /** Makes action the screen action run for id (replacing any earlier one). */
    public final void registerScreenAction(int id, Function1<ScreenHost, ?> action) {
        screenActions.put(id, action);
    }

    /**
     * Runs the screen action id on the screen host shows, then redraws the screen so it shows the
     * action's outcome. An id with no action registered only redraws the screen.
     */
    public final void runScreenAction(int id, ScreenHost host) {
        Function1<ScreenHost, ?> action = screenActions.get(id);
        if (action != null) {
            action.invoke(host);
        }
        host.invalidate();
    }
}
