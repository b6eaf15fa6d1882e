package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlinx.serialization.json.Json;

/** Tells whether this version of the app is outdated; its prompt sends the user to the store. */
public class UpdateChecker implements ViewClickHandler {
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

    /** The update prompt's button: opens the app's page in the store. */
    @Override
    public void handle(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        CompatUtils.startActivityOrShowToast(intent, context, view);
    }
}
