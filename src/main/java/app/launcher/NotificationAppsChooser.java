package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The notification summary's "choose apps" item: opens a sheet with one checkbox per launchable
 * app, checked when the app is in the summary's group (AppSettings2.notificationGroup); a change
 * adds the app to the group or takes it out, and closing the sheet tells the drawer's listeners
 * and rebuilds the notification summary sheet with the new selection. The choice is stored in the
 * string-set preference AppSettings2.NOTIFICATION_GROUP_KEY and read back when AppSettings2 is built.
 * Given the media group, it is Features > Music apps' list instead: the choice is kept under
 * MediaGroupProvider.KEY, as CategoryAddAction keeps it.
 */
public final class NotificationAppsChooser implements Function2<Object, Object, Object> {
    public final SettingsCoordinator coordinator;
    public final AppGroup mediaGroup;

    public NotificationAppsChooser(SettingsCoordinator coordinator, Object parentSheet) {
        this(coordinator, parentSheet, null);
    }

    public NotificationAppsChooser(SettingsCoordinator coordinator, Object parentSheet, AppGroup mediaGroup) {
        this.coordinator = coordinator;
        this.mediaGroup = mediaGroup;
    }

    @Override
    public Object invoke(Object sheet, Object result) {
        ((ReportSink) coordinator.host).post((Function1<Object, Object>) obj -> {
            build((DialogScope) obj);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    private void build(DialogScope sheet) {
        Context context = sheet.context;
        AppGroup group = mediaGroup != null ? mediaGroup : ((AppSettings2) coordinator.appSettings).notificationGroup;
        sheet.setTitle(context.getText(mediaGroup != null ? R.string.category_music_v2 : R.string.notification_summary_choose_apps), null);
        List<LauncherActivityInfo> activities = new ArrayList<>(AppSource.loadApps(coordinator.appSource,
                coordinator.appSource.launcherApps, null, Process.myUserHandle(), null, 0));
        // the summary batches an app's notifications (by package): an app with two launchable activities is one row
        Set<String> listed = new HashSet<>();
        if (mediaGroup == null) activities.removeIf(info -> !listed.add(info.getComponentName().getPackageName()));
        Collections.sort(activities, (a, b) -> java.text.Collator.getInstance().compare(a.getLabel().toString(), b.getLabel().toString()));
        for (LauncherActivityInfo info : activities) {
            ComponentName component = info.getComponentName();
            String label = info.getLabel().toString();
            DialogSheetUtils.addCheckboxItem(sheet, component, label, null, null, null,
                    (Function1<Object, Object>) checked -> {
                        setSelected(group, component, label, Boolean.TRUE.equals(checked));
                        return Unit.INSTANCE;
                    },
                    indexOf(group, component) >= 0, false, null, null, 0);
        }
        sheet.setOnDismiss((Function1<Object, Object>) s -> {
            AppDrawer drawer = coordinator.appDrawer;
            if (drawer != null && drawer.getModel() != null) {
                drawer.getModel().notifyGroupChanged(group);
            }
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            if (mediaGroup != null) {
                Set<String> kept = new HashSet<>();
                for (Object entry : group.apps) if (entry instanceof App) kept.add(((App) entry).componentKey.flattenToString());
                preferences.edit().putStringSet(MediaGroupProvider.KEY, kept).apply();
                return Unit.INSTANCE;
            }
            ((AppSettings2) coordinator.appSettings).saveNotificationGroup(preferences, context.getPackageManager());
            // the batcher batches the chosen apps from now on
            NotificationListener listener = NotificationListener.current();
            if (listener != null && listener.batcher != null) listener.batcher.onBatchChanged(group, null, null, null, null, false, false);
            coordinator.refreshSettings();
            return Unit.INSTANCE;
        });
    }

    /** Puts the app in the group (at its end) or takes it out; nothing changes when it already is so. */
    static void setSelected(AppGroup group, ComponentName component, String label, boolean selected) {
        int index = indexOf(group, component);
        if (selected && index < 0) {
            group.apps.add(new App(component, label, true));
        } else if (!selected && index >= 0) {
            group.apps.remove(index);
        }
    }

    static int indexOf(AppGroup group, ComponentName component) {
        int index = 0;
        for (Iterator it = group.apps.iterator(); it.hasNext(); index++) {
            Object app = it.next();
            if (app instanceof App && component.equals(((App) app).componentKey)) {
                return index;
            }
        }
        return -1;
    }
}
