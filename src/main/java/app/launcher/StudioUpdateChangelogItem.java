/*
 * Changelog entry for the studio update that fixes its title, icon, tip message and watch-video
 * button resources and carries a list of items.
 */
package app.launcher;

import dralalio.launcher.R;

import java.util.List;

public final class StudioUpdateChangelogItem extends ChangelogEntry {
    public final List items;

    public StudioUpdateChangelogItem(List list) {
        super(1604, R.string.changelog_studio_update_title, R.drawable.ic_ip_act_edit, 0, R.string.changelog_studio_update_tip_message, R.string.button_watch_video, true, null);
        this.items = list;
    }
}
