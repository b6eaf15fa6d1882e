package app.launcher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/** SettingsActivity's companion: opens the settings, revealed from the tapped view when there is one. */
public final class SettingsCompanion {
    public final void start(Context context, View view) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = view == null ? null
                : ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        context.startActivity(intent, options);
    }

    public final void launchFrom(Context context, View view) {
        start(context, view);
    }
}
