package b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.launcher.IconRequest;
import app.launcher.IconSource;
import app.launcher.ItemInfo;
import app.launcher.SystemIconRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The icon request of a theme whose icon pack is not installed: the system's icons are drawn (as
 * SystemIconRequest does) until the pack is there.
 */
public final class MissingIconPackHelper implements IconRequest {
    public final Context context;

    public MissingIconPackHelper(Context context) {
        this.context = context;
    }

    @Override
    public int getType() {
        return SystemIconRequest.INSTANCE.getType();
    }

    @Override
    public String getPackageName() {
        return SystemIconRequest.INSTANCE.getPackageName();
    }

    @Override
    public Object loadBadge(IconSource source, Drawable icon, int size, boolean reload, Continuation continuation) {
        return SystemIconRequest.INSTANCE.loadBadge(source, icon, size, reload, continuation);
    }

    @Override
    public boolean shouldWrap() {
        return SystemIconRequest.INSTANCE.shouldWrap();
    }

    @Override
    public Object loadIcon(ItemInfo item, Function0 fallback, int size, boolean reload, Continuation continuation) {
        return SystemIconRequest.INSTANCE.loadIcon(item, fallback, size, reload, continuation);
    }
}
