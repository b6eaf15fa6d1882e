package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dralalio.launcher.R;

/**
 * An entry of the help screen that opens the help pages in the browser: kind 0 the how-to guides,
 * kind 1 the help center. Both open the help site's start page.
 */
public final class HelpAction implements PrefEntry.Action {
    /** The help site, as the purchase sheets link it. */
    static final String HELP_SITE = "https://help.app.example";

    public final HelpThemesScreen screen;
    public final int kind;

    public HelpAction(HelpThemesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
        this.link = null;
    }

    /** Kind 2: the community themes sheet's help tile, whose button opens link's page. */
    public final HelpLinkAction link;

    public HelpAction(int kind, HelpLinkAction link) {
        this.screen = null;
        this.kind = kind;
        this.link = link;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        openLink(holder.itemView.getContext(), link != null ? link.url() : HELP_SITE);
        return true;
    }

    /** Opens url in the browser; without one, says so in a toast. */
    static void openLink(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
