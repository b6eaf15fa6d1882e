/*
 * Builds the shortcut list for one app component. queryShortcuts reads the component's user and
 * takes one of two paths, chosen from flags and settings: a database lookup capped at five
 * entries, or a database lookup followed by recent shortcuts from the Sesame bridge. Each database
 * row becomes an IconShortcut or a PlainShortcut, built with the matching render context.
 * queryShortcutsDefault supplies the shortcut's first action when the caller leaves the action
 * out.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.content.ComponentName;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import kotlin.collections.ArraysKt;

public abstract class ShortcutsKt {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Touches the companion so that ShortcutQueryParams gets initialized.
        ShortcutQueryParamsCompanion companion = ShortcutQueryParams.Companion;
    }

    public static List queryShortcuts(ShortcutQueryParams shortcutQueryParams, BlacklistEntry app2, int flags) {
        // Flag bit 2 selects icon-style items, and i2 becomes 1 when flag bit 4 is clear; for
        // example, flags 6 gives icon items and leaves i2 at 0.
        int i2 = 0;
        boolean contains = (flags & 2) != 0;
        if ((flags & 4) == 0) {
            i2 = 1;
        }
        SuspendRunner2 runner = (SuspendRunner2) shortcutQueryParams;
        RenderContext2 context1 = runner.context;
        ContextHolder contextHolder = context1.contextHolder;
        ThemedIconRenderer iconContext = context1.renderer;
        UiConfig iconStyle = context1.iconStyle;
        SecondaryRenderContext context2 = runner.secondaryContext;
        ContextHolder contextHolder2 = context2.contextHolder;
        UiConfig style2 = context2.iconStyle;
        ThemedIconRenderer shell2 = context2.renderer;
        CacheDao dao = runner.dao;
        AppComponent componentInfo = app2.componentInfo;
        DispatchContext userOps = runner.loader;
        UserHandle userHandle = componentInfo.userHandle;
        ComponentName component = componentInfo.component;
        UserHandleWrapper userHandles = (UserHandleWrapper) userOps;
        long id = userHandles.toUserId(userHandle);
        AppListRepository repository = (AppListRepository) runner.repository;
        boolean enabled = repository.isEnabled();
        // Takes the capped database path unless the repository is enabled, flag bit 4 is set, the
        // settings are enabled and ProfileFilter allows this user; only when all four hold does it
        // fall through to the Sesame path.
        if (!enabled ? true : i2 != 0 || !((SettingsStore) runner.settings).isEnabled().enabled || !ProfileFilter.allow(componentInfo.userHandle, userHandles.packageFilter)) {
            try {
                // The lookup is keyed by package name, class name and the numeric user id.
                List list3 = (List) CollectionFactory.queryList(dao.database, true, false, new ShortcutLookup(component.getPackageName(), component.getClassName(), id, dao, 7));
                // Keeps at most five entries; up to three pinned ones may replace entries at the end.
                if (list3.size() > 5) {
                    List arrayList = new ArrayList(5);
                    Iterator it2 = list3.iterator();
                    int i3 = 0;
                    while (it2.hasNext()) {
                        ShortcutSummary binding = (ShortcutSummary) it2.next();
                        boolean pinned = (binding.flags & 0x10) == 16;
                        if (arrayList.size() < 5) {
                            arrayList.add(binding);
                            if (pinned) {
                                i3++;
                            }
                        } else {
                            // A later pinned entry replaces the last kept entry that is not
                            // pinned, while fewer than three of the kept are pinned; with five
                            // kept and none pinned, the first replaces index 4, the second index 3.
                            if (pinned && i3 < 3) {
                                i3++;
                                int last = arrayList.size() - 1;
                                while ((((ShortcutSummary) arrayList.get(last)).flags & 0x10) == 16) last--;
                                arrayList.remove(last);
                                arrayList.add(binding);
                            }
                        }
                    }
                    list3 = arrayList;
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    ShortcutSummary entity = (ShortcutSummary) it3.next();
                    Object item;
                    // Bit 2 picks IconShortcut with the secondary context's style, renderer and
                    // holder; otherwise PlainShortcut uses the primary context's.
                    if (contains) {
                        item = new IconShortcut(entity, style2, shell2, contextHolder2);
                    } else {
                        item = new PlainShortcut(entity, iconStyle, iconContext, contextHolder);
                    }
                    arrayList2.add(item);
                }
                return arrayList2;
            } catch (Exception e) {
                DimenCompat.reportError(e);
                return EmptyList.INSTANCE;
            }
        }
        // Holds the Sesame results and stays empty when the repository does not report support.
        List list5 = EmptyList.INSTANCE;
        List list6;
        try {
            // No five-entry cap applies on this path.
            List list7 = (List) CollectionFactory.queryList(dao.database, true, false, new ShortcutLookup(component.getPackageName(), component.getClassName(), id, dao, 4));
            List arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list7, 10));
            Iterator it4 = list7.iterator();
            while (it4.hasNext()) {
                ShortcutSummary it = (ShortcutSummary) it4.next();
                Object item;
                if (contains) {
                    item = new IconShortcut(it, style2, shell2, contextHolder2);
                } else {
                    item = new PlainShortcut(it, iconStyle, iconContext, contextHolder);
                }
                arrayList3.add(item);
            }
            list6 = arrayList3;
        } catch (Exception e) {
            DimenCompat.reportError(e);
            list6 = EmptyList.INSTANCE;
        }
        if (repository.isSupported()) {
            Iterable<SesameShortcut> shortcuts = SesameFrontend.getRecentComponentShortcuts(component, true, 8);
            Collection elements = new ArrayList();
            Iterator it5 = shortcuts.iterator();
            while (it5.hasNext()) {
                // Shortcuts that toElement maps to null are dropped.
                SesameShortcutItem element = repository.toElement((SesameShortcut) it5.next());
                if (element != null) {
                    elements.add(element);
                }
            }
            list5 = (List) elements;
        }
        // Database items come first, then Sesame items. With three database items and two Sesame
        // items the result has five; with no database items the Sesame list is returned alone.
        if (!list6.isEmpty()) {
            return CollectionUtils.plus(list6, list5);
        }
        return list5;
    }

    /**
     * Bit 2 of i2 means the caller left out the action, so the shortcut's first action is used
     * instead; ArraysKt.first throws when actions is empty.
     */
    public static Object queryShortcutsDefault(SuspendRunner2 runner, SesameShortcut shortcut, ShortcutAction action, ShortcutOptions options, int i2) {
        if ((i2 & 2) != 0) {
            action = (ShortcutAction) ArraysKt.first(shortcut.actions);
        }
        return runner.queryShortcutAction(shortcut, action, options);
    }
}
