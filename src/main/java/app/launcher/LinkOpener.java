package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web link in the browser; a toast tells when no app can open it. */
public final class LinkOpener {
    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        CompatUtils.startActivityOrShowToast(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), context, null);
    }

    public static void openUrl(Context context, String url) {
        open(context, url);
    }
}
