package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The home screen's selection as the items' actions see it: with it, the parts the built-in
 * actions (ShortcutAction2) work with, the profile switches they make and the report of an action
 * once it has run.
 */
public final class LauncherController extends HostSelectionState {
    public final Context context;
    public final CoroutineScope scope;
    /** The home host (HostState), fetched when an action first needs it. */
    public final Lazy hostState;
    public final ItemMenu itemMenu;
    /** A SessionManager. */
    public final Object sessionManager;
    /** A ScreenRepository. */
    public final Object screenRepository;
    /** A RewardGiftHandler. */
    public final Object rewardGiftHandler;
    /** The InfoCardsPresenter, fetched when an action first needs it. */
    public final Lazy infoCardsPresenter;
    /** Told after each action with (the host state it started from, the item, its view type). */
    public final List<Function3> actionListeners = new ArrayList<>();
    /** The last action performed, and the host state it started from. */
    public BaseItem lastAction;
    public HostSnapshot lastActionState;

    /** Shows an item's menu at its view. */
    public interface ItemMenu {
        void show(BaseItem item, LauncherController controller, ViewType viewType, View anchor);
    }

    /**
     * The menu of the recently installed action: the apps of every profile (a locked private space aside) installed in the last
     * 14 days (the window ShortcutAction2.loadContent uses), newest first; choosing one starts it.
     */
    public static final class RecentAppsMenu implements ItemMenu {
        private static final long WINDOW_MS = 1209600000L;

        @Override
        public void show(BaseItem item, LauncherController controller, ViewType viewType, View anchor) {
            final Context context = controller.context;
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            UserManager userManager = context.getSystemService(UserManager.class);
            final long since = System.currentTimeMillis() - WINDOW_MS;
            List<android.content.pm.LauncherActivityInfo> recent = new ArrayList<>();
            UserHandleWrapper profiles = new UserHandleWrapper(context);
            for (UserHandle user : userManager.getUserProfiles()) {
                // A locked private space keeps its apps out of sight, as in the home list (AppsRepositoryImpl).
                if (profiles.isPrivateSpace(user) && userManager.isQuietModeEnabled(user)) {
                    continue;
                }
                for (android.content.pm.LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                    if (info.getFirstInstallTime() >= since) {
                        recent.add(info);
                    }
                }
            }
            java.util.Collections.sort(recent, (a, b) -> Long.compare(b.getFirstInstallTime(), a.getFirstInstallTime()));
            List entries = MenuEntries.collect(recent, null, android.content.pm.ApplicationInfo.CATEGORY_UNDEFINED, MenuEntries.SHOW_OTHER_PROFILES);
            MenuController menu = new MenuController(null, null, android.content.pm.ApplicationInfo.CATEGORY_UNDEFINED, MenuEntries.SHOW_OTHER_PROFILES, null);
            new ShowEntriesTask(entries, menu, anchor, 0).run();
        }
    }

    public LauncherController(Context context, CoroutineScope scope, Lazy hostState, ItemMenu itemMenu, Object sessionManager,
            Object screenRepository, Object rewardGiftHandler, Lazy infoCardsPresenter) {
        super(hostState);
        this.context = context;
        this.scope = scope;
        this.hostState = hostState;
        this.itemMenu = itemMenu;
        this.sessionManager = sessionManager;
        this.screenRepository = screenRepository;
        this.rewardGiftHandler = rewardGiftHandler;
        this.infoCardsPresenter = infoCardsPresenter;
    }

    /**
     * Turns a profile's apps on (enabled true) or off: the work profile, or the private space, by
     * the system's quiet mode. Nothing happens where the device has no such profile or the system
     * can't switch it (before API 28; the private space from API 35).
     */
    public final void setProfileState(Boolean enabled, Subscription profile) {
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        UserHandle user = findProfile(profile);
        if (user == null) {
            return;
        }
        UserManager userManager = this.context.getSystemService(UserManager.class);
        try {
            userManager.requestQuietModeEnabled(!enabled.booleanValue(), user);
        } catch (SecurityException e) {
            // Only the default home app may switch profiles.
            ErrorLogger.log(e);
        }
    }

    /** The user of the other profile of this kind, or null. */
    private UserHandle findProfile(Subscription profile) {
        UserManager userManager = this.context.getSystemService(UserManager.class);
        LauncherApps launcherApps = this.context.getSystemService(LauncherApps.class);
        UserHandle self = Process.myUserHandle();
        for (UserHandle user : userManager.getUserProfiles()) {
            if (user.equals(self)) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= 35) {
                LauncherUserInfo info = launcherApps.getLauncherUserInfo(user);
                String type = info != null ? info.getUserType() : null;
                boolean privateSpace = UserManager.USER_TYPE_PROFILE_PRIVATE.equals(type);
                if (privateSpace == (profile == Subscription.PRIVATE_SPACE)) {
                    return user;
                }
            } else if (profile == Subscription.WORK) {
                return user;
            }
        }
        return null;
    }

    /** Reports an action that has run, with the host state it started from. */
    public final void onActionPerformed(HostSnapshot before, BaseItem item, ViewType viewType) {
        this.lastAction = item;
        this.lastActionState = before;
        for (Function3 listener : new ArrayList<>(this.actionListeners)) {
            listener.invoke(before, item, viewType);
        }
    }
}
