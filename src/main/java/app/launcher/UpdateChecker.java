package app.launcher;

import android.content.Context;

import kotlinx.serialization.json.Json;

/** Tells whether this version of the app is outdated; its prompt sends the user to the store. */
public class UpdateChecker {
    public final CollectorHost viewModel;
    public final StateHolder2 state;
    public final ClockHost clock;
    public final Context context;
    public final Json json;
    public final Object notifier;

    public UpdateChecker(CollectorHost viewModel, StateHolder2 state, ClockHost clock, Context context, Json json, Object notifier) {
        this.viewModel = viewModel;
        this.state = state;
        this.clock = clock;
        this.context = context;
        this.json = json;
        this.notifier = notifier;
    }
}
