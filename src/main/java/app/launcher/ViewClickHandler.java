package app.launcher;

import android.view.View;

/** What a tapped view of a settings screen runs (SettingsLambda bodies 5, 9 and 17). */
public interface ViewClickHandler {
    void handle(View view);
}
