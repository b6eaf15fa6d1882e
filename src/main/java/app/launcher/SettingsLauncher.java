package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Opens a settings screen, growing it out of the view that was tapped when there is one. */
public final class SettingsLauncher {
    private SettingsLauncher() {
    }

    public static void startActivity(Intent intent, Context context, View view) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options = view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        context.startActivity(intent, options);
    }
}
