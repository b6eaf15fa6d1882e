/*
 * Presents a changelog entry in the form its subtype needs. Video and image entries are wrapped in
 * action objects with both callbacks and passed to ActionDispatcher with the host. A studio update
 * opens a full-screen video fragment on the foreground activity, registering a result listener
 * first and adding the fragment to the back stack. Any other entry type throws
 * NoWhenBranchMatchedException.
 */
package app.launcher;

import android.os.Bundle;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class UpdateNoticeHandler {
    public final CollectorHost context;
    public final ThemeResources prefs;

    public UpdateNoticeHandler(CollectorHost context, ThemeResources prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * i names where the entry was opened from and matters only for studio updates: 1 is the home
     * screen tip and 2 the settings changelog section.
     */
    public final void showUpdate(final ChangelogEntry update, final int i, final Function0 updateCallback, final Function0 updateCallback2) {
        if (update instanceof VideoEntry) {
            VideoEntry videoUpdate = (VideoEntry) update;
            VideoAction videoAction = new VideoAction(videoUpdate, updateCallback, updateCallback2);
            ActionDispatcher.getResolvedState(this.context, videoAction);
        } else if (update instanceof ImageEntry) {
            ImageEntry imageUpdate = (ImageEntry) update;
            ImageEntryAction dialogLambda = new ImageEntryAction(imageUpdate, this, updateCallback, updateCallback2);
            ActionDispatcher.getResolvedState(this.context, dialogLambda);
        } else if (update instanceof StudioUpdateChangelogItem) {
            StudioUpdateChangelogItem studioEntry = (StudioUpdateChangelogItem) update;
            BaseActivity findForegroundActivity = ActivityTracker.instance.findForegroundActivity();
            // When no activity is in the foreground, a studio update shows nothing and neither
            // callback is used.
            if (findForegroundActivity != null) {
                ScreenManager screenManager = findForegroundActivity.getScreenManager();
                StudioAction studioAction = new StudioAction(updateCallback, studioEntry, updateCallback2);
                // The listener is registered before the commit so the result the fragment sends
                // under "fullScreenVideo" reaches studioAction.
                screenManager.setResultListener("fullScreenVideo", findForegroundActivity, studioAction);
                ScreenTransaction screenTransaction = new ScreenTransaction(screenManager);
                // Only the pop exit animates, so the screen opens instantly and fades out when it
                // is dismissed.
                screenTransaction.enterAnim = 0;
                screenTransaction.exitAnim = 0;
                screenTransaction.popEnterAnim = 0;
                screenTransaction.popExitAnim = R.anim.fade_out_from_top;
                Bundle bundle = new Bundle();
                bundle.putInt("arg_title", studioEntry.title);
                bundle.putString("arg_update_id", "studio_update");
                bundle.putString("arg_video_url", "https://videos.app.example/studio_update_video.mpd");
                List sections = studioEntry.items;
                // The bundle needs an ArrayList of Parcelable items; an existing ArrayList is
                // passed as is, and any other list is copied first.
                bundle.putParcelableArrayList("arg_sections", sections instanceof ArrayList ? (ArrayList) sections : new ArrayList(sections));
                String openedFrom;
                if (i != 1) {
                    if (i != 2) {
                        // Any other value of i ends here with a NullPointerException, before
                        // anything is committed.
                        throw null;
                    }
                    openedFrom = "settings_changelog_section";
                } else {
                    openedFrom = "home_screen_tip";
                }
                bundle.putString("arg_opened_from", openedFrom);
                // Replaces whatever the fragment container is showing with the video fragment
                // built from this bundle.
                screenTransaction.replace(R.id.fragment_container, screenTransaction.createFragment(bundle, ChangelogVideoFragment.class), null, 1);
                // Matches FragmentTransaction's rule that a transaction which forbids back-stack
                // use cannot be added to it.
                if (!screenTransaction.allowsAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                // With the back stack, pressing back pops the video screen and plays its pop exit
                // animation.
                screenTransaction.backStackEnabled = true;
                screenTransaction.name = null;
                screenTransaction.commit();
            }
        } else {
            // Covers every ChangelogEntry subtype not handled above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
