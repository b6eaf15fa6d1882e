package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Drafts e-mails to support. */
public class SupportController {
    public final Context context;

    public SupportController(Context context) {
        this.context = context;
    }

    /** Opens the mail app with the drafted text; the user picks the recipient. */
    public final void sendEmail(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
