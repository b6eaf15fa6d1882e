package app.launcher;

import android.widget.EditText;

import dralalio.launcher.ui.HomeActivity;

/**
 * Watches home's search field (TaskDispatcher2 body 17 runs on each change): while the host is in
 * search mode, text that starts with "/" and names a secret command runs that command; any other
 * text updates the host state.
 */
public final class HomeSearchController {
    public final EditText searchInput;
    public final HomeActivity activity;
    public final HostState hostState;
    /** What a command name is parsed against. */
    public final NiagaraldClient resolver;

    public HomeSearchController(EditText searchInput, HomeActivity activity, HostState hostState, NiagaraldClient resolver) {
        this.searchInput = searchInput;
        this.activity = activity;
        this.hostState = hostState;
        this.resolver = resolver;
    }
}
