/*
 * Continuation for a suspending getAndCacheShortcutAppIcon call on an IconCreator. On resume it
 * stores the result in grid and re-enters that method, passing itself so the call can continue
 * from where it stopped.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import dralalio.launcher.icon.IconShape;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShortcutLoader extends ContinuationImpl {
    public IconCache cache;
    public ShortcutEntry shortcut;
    public int flags;
    public Object grid;
    public IconShape handler;
    public boolean isAdaptiveIcon;
    public IconRequest packageManager;
    public Drawable icon;
    public boolean shouldCache;
    public final IconCreator source;
    public UserHandle userHandle;

    public ShortcutLoader(IconCreator iconCreator, Continuation continuation) {
        super(continuation);
        this.source = iconCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.grid = obj;
        // The sign bit of flags is set before re-entry, so the re-entered method can tell a resume
        // from a first call.
        this.flags |= Integer.MIN_VALUE;
        return this.source.getAndCacheShortcutAppIcon(null, null, null, null, null, false, false, null, this);
    }
}
