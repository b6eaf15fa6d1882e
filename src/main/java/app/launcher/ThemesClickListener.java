/*
 * Handles clicks for one of three actions fixed at construction. Action 0 closes the activity.
 * Action 1 opens the themes screen through the companion helper. Any other value opens the
 * wallpaper collection with a slide-in-from-bottom animation. Both launching actions set the
 * activity's childActivityLaunched flag before starting the child screen.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

public final class ThemesClickListener implements View.OnClickListener {

    public final int action;
    public final NoThemesActivity activity;

    public ThemesClickListener(NoThemesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The flag is raised before the launch, so it stays set even if starting the
                // screen fails.
                activity.childActivityLaunched = true;
                ThemesActivityCompanion.launchThemes(1, activity, null);
                break;
            default:
                activity.childActivityLaunched = true;
                Intent intent = new Intent(activity, WallpaperCollectionActivity.class);
                //noinspection ConstantConditions
                intent.setSourceBounds(null);

                // Custom enter and exit animations replace the default transition for this launch
                // only.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        activity, R.anim.slide_in_bottom, R.anim.slide_out_top);

                // Any exception from starting the activity is caught and reported with a short
                // toast, so the click never crashes the screen.
                try {
                    activity.startActivity(intent, CompatUtils.copyActivityOptionsBundle(options));
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
