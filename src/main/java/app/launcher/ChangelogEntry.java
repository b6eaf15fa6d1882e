package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One entry of the changelog, shown once to users whose last seen version is older than its
 * version: string and drawable resources for its title, icon, description (0 for none), the
 * home screen tip and its button, whether it is offered as a tip, and its optional link.
 */
public abstract class ChangelogEntry {
    public final int version;
    public final int title;
    public final int icon;
    public final int description;
    public final int tipMessage;
    public final int buttonText;
    public final boolean showsTip;
    public final String link;

    public ChangelogEntry(int version, int title, int icon, int description, int tipMessage, int buttonText, boolean showsTip, String link) {
        this.version = version;
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.tipMessage = tipMessage;
        this.buttonText = buttonText;
        this.showsTip = showsTip;
        this.link = link;
    }

    /**
     * Fills the entry's dialog: its title and description (messageLink is the description's link),
     * and a button that counts as accepted and opens openUrl when there is one; closing the dialog
     * any other way counts as dismissed.
     */
    final void fillDialog(DialogScope dialog, String messageLink, String openUrl, Function0 onDismissed, Function0 onAccepted) {
        Context context = dialog.context;
        dialog.setTitle(context.getText(title));
        if (description != 0) {
            dialog.setMessage(context.getText(description), messageLink);
        }
        dialog.setOnDismiss(onDismissed);
        dialog.addPositiveButton(context.getText(buttonText), null, (sheet, view) -> {
            onAccepted.invoke();
            if (openUrl != null) {
                CompatUtils.startActivityOrShowToast(new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl)), context, null);
            }
            return Unit.INSTANCE;
        });
    }
}
