package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.UserManager;

/**
 * Resolves pin requests into items and stores accepted shortcuts in the launcher's pending list
 * (LauncherTaskLambda 1). Neither call suspends: each answers its result at once (the last argument,
 * the caller's continuation, is unused and typed Object so that Kotlin callers pass it explicitly).
 */
public final class DefaultShortcutRepository {
    public final Context context;
    public final LauncherRepository launcherRepository;

    public DefaultShortcutRepository(Context context, LauncherRepository launcherRepository) {
        this.context = context;
        this.launcherRepository = launcherRepository;
    }

    /** The item that request asks to pin; fails when there is no valid request. */
    public Object resolvePinRequest(LauncherApps.PinItemRequest request, Object continuation) {
        if (request == null || !request.isValid()) {
            throw new IllegalStateException("No valid pin request");
        }
        if (request.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            return new ShortcutItem(request, null, false);
        }
        ShortcutInfo info = request.getShortcutInfo();
        LauncherApps launcherApps = this.context.getSystemService(LauncherApps.class);
        Drawable icon = launcherApps != null
                ? launcherApps.getShortcutIconDrawable(info, this.context.getResources().getDisplayMetrics().densityDpi)
                : null;
        long serial = ((UserManager) this.context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(info.getUserHandle());
        CharSequence label = info.getShortLabel() != null ? info.getShortLabel() : info.getId();
        return new ShortcutItem(request, new PinnedShortcut(info.getPackage(), info.getId(), label.toString(), serial, icon), true);
    }

    /** Accepts the item's request when accept is set and keeps its shortcut; answers the item. */
    public Object store(ShortcutItem item, boolean accept, Object continuation) {
        if (accept && item.request.isValid() && item.request.accept() && item.shortcut != null) {
            this.launcherRepository.pendingShortcuts.add(item.shortcut);
        }
        return item;
    }
}
