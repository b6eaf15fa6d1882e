package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The changelog video's "try it out" button (mode 4): records the tap, which the screen reports
 * when it closes, opens the settings (as ClickHandler2 4) and closes the screen so the new feature
 * can be tried.
 */
public final class PrimaryButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangelogVideoFragment fragment;
    public final Context context;

    public PrimaryButtonClickListener(int mode, ChangelogVideoFragment fragment, Context context) {
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (mode == 4) {
            fragment.hasTappedTryItOut = true;
            SettingsActivity.Companion.launchFrom(context, view);
            fragment.requireActivity().onBackPressed();
        }
    }
}
