/*
 * Dialog callback that acts on one stored string, with the action chosen by kind. Kind 0 copies
 * the string to the clipboard and shows a confirmation toast. Kind 1 opens it through LinkOpener
 * and logs an analytics event. Any other kind parses it as a URI for an ACTION_VIEW intent and
 * passes that intent, the host activity and the view to CompatUtils.startActivityOrShowToast.
 * Every branch returns the unit singleton.
 */
package app.launcher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

public final class ViewActionHandler implements BiFunctionCallback {
    public final int kind;
    public final String text;

    /**
     * Depending on kind, the string is used as clipboard text, a link, or a URI.
     */
    public ViewActionHandler(String string, int kind) {
        this.kind = kind;
        this.text = string;
    }

    @Override
    public final Object invoke(Object value, Object viewArg) {
        int kind = this.kind;
        HostedDialog dialog = (HostedDialog) value;
        View view = (View) viewArg;
        switch (kind) {
            case 0: {
                Context context = dialog.activity;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                String text = this.text;
                // The same string is used as both the clip's label and its content.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                return UnitValue.INSTANCE;
            }
            case 1:
                LinkOpener.open(dialog.activity, this.text);
                AnalyticsLogger.log(AnalyticsEvent.Companion, "terms_migration_clicked_changes_summary");
                return UnitValue.INSTANCE;
            default: {
                BaseActivity hostActivity = dialog.activity;
                // Only this branch uses the view argument.
                CompatUtils.startActivityOrShowToast(new Intent("android.intent.action.VIEW", Uri.parse(this.text)), hostActivity, view);
                return UnitValue.INSTANCE;
            }
        }
    }
}
