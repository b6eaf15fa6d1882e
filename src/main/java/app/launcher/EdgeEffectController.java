package app.launcher;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

/** The home list's edge effects, with the stores whose settings shape them. */
public final class EdgeEffectController {
    public final RecyclerView recyclerView;
    public final ResourceProvider resources;
    public final HostState homeState;
    public final SharedPreferences preferences;
    public final Renderer renderer;

    public EdgeEffectController(RecyclerView recyclerView, ResourceProvider resources, HostState homeState, SharedPreferences preferences, Renderer renderer) {
        this.recyclerView = recyclerView;
        this.resources = resources;
        this.homeState = homeState;
        this.preferences = preferences;
        this.renderer = renderer;
    }
}
