package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import org.koin.java.KoinJavaComponent;

/**
 * An entry of the help screen that reaches the people behind the app: kind 0 opens the community
 * (the help site's start page), kind 1 drafts a mail
 * to support.
 */
public final class LinkAction implements PrefEntry.Action {
    public final HelpThemesScreen screen;
    public final int kind;

    public LinkAction(HelpThemesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        View view = holder.itemView;
        if (kind == 0) {
            HelpAction.openLink(view.getContext(), HelpAction.HELP_SITE);
        } else {
            sendSupportMail(view, view.getContext().getString(R.string.mail_subject, new AppVersion().toString()));
        }
        return true;
    }

    /**
     * Opens the mail app on a new mail to support with subject and no text; the composer picks the
     * address (the pro one for pro users) and shows a toast at view when no mail app can take it.
     */
    static void sendSupportMail(View view, String subject) {
        Context context = view.getContext();
        SupportMailComposer composer = (SupportMailComposer) KoinJavaComponent.get(SupportMailComposer.class);
        composer.sendEmail(context, subject, null, view);
    }
}
