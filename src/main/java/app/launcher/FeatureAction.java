package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

/**
 * An entry of the help screen that drafts a mail to support on one topic, told by kind: 18 a
 * feature request, 21 a bug report (the mail says which device and Android release it is), 25 a
 * question about a purchase.
 */
public final class FeatureAction implements PrefEntry.Action {
    public final int kind;
    public final HelpThemesScreen screen;

    public FeatureAction(int kind, HelpThemesScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        View view = holder.itemView;
        Context context = view.getContext();
        String version = new AppVersion().toString();
        switch (kind) {
            case 18:
                LinkAction.sendSupportMail(view, context.getString(R.string.help_dialog_section_feature_requests_title)
                        + " - " + context.getString(R.string.mail_subject, version));
                break;
            case 21:
                LinkAction.sendSupportMail(view, context.getString(R.string.help_dialog_section_bug_reports_title)
                        + " - " + context.getString(R.string.mail_subject, version)
                        + " - " + DeviceBrandChecker.brand() + ", Android " + DeviceBrandChecker.androidVersion());
                break;
            default:
                LinkAction.sendSupportMail(view, context.getString(R.string.membership_issue_mail_subject));
                break;
        }
        return true;
    }
}
