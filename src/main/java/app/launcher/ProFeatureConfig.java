package app.launcher;

import android.view.View;

/** The pro feature a dialog presents: the view that shows it. */
public final class ProFeatureConfig {
    public final View view;

    public ProFeatureConfig(View view) {
        this.view = view;
    }
}
