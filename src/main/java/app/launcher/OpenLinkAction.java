package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A sheet button for a text: kind 0 copies it to the clipboard, kind 1 opens it as a link. */
public final class OpenLinkAction implements Callback {
    public final String text;
    public final int kind;

    public OpenLinkAction(String text, Continuation continuation, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object arg) {
        Context context = ((DialogScope) host).context;
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.error_app_link_handler_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
