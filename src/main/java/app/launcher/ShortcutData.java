package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.net.URISyntaxException;

import kotlin.coroutines.Continuation;

/**
 * A Shortcut row as its icon is drawn: kind (type 0 a deep shortcut, 1 an icon resource or stored
 * icon, 2 an intent, 3 a folder, 4 a link), the app and user it belongs to, its data (type 1: the
 * icon resource name; else the launch intent's data), the launch intent's action and type, the
 * stored icon, flags (0x100: a search) and the folder colour.
 */
public final class ShortcutData implements IconSource {
    public final int id;
    public final int type;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String data;
    public final String action;
    public final String dataType;
    public final byte[] iconBytes;
    public final int flags;
    public final int color;

    public ShortcutData(int id, int type, String packageName, String className, long user, String shortcutId, String iconRes,
            String launchIntents, byte[] iconBytes, int flags, int color) {
        this.id = id;
        this.type = type;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        Intent intent = parseIntent(launchIntents);
        this.data = type == 1 ? iconRes : intent != null ? intent.getDataString() : null;
        this.action = intent != null && intent.getAction() != null ? intent.getAction() : "";
        this.dataType = intent != null ? intent.getType() : null;
        this.iconBytes = iconBytes;
        this.flags = flags;
        this.color = color;
    }

    /** The first launch intent (intent URIs, one a line); null when there is none that parses. */
    private static Intent parseIntent(String launchIntents) {
        if (launchIntents == null || launchIntents.isEmpty()) {
            return null;
        }
        try {
            return Intent.parseUri(launchIntents.split("\n")[0], 0);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** The user serial of the row. */
    @Override
    public int time() {
        return (int) user;
    }

    @Override
    public String label() {
        return packageName;
    }

    @Override
    public int kind() {
        return type;
    }

    @Override
    public String key() {
        return className;
    }

    /** The stored icon; null when there is none. */
    @Override
    public Object loadIcon(Context context, int size, Continuation continuation) {
        if (iconBytes == null || iconBytes.length == 0) {
            return null;
        }
        android.graphics.Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    @Override
    public IconRequest getRequest() {
        return null;
    }
}
