package app.launcher;

import android.content.Intent;
import android.database.SQLException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/**
 * The shortcuts repository: the render contexts, the shortcut cache and the stores that shortcut
 * queries (ShortcutsKt) run against, and the refresh hook called before a shortcut's flags change.
 */
public final class SuspendRunner2 implements ShortcutQueryParams {
    public final RenderContext2 context;
    public final SecondaryRenderContext secondaryContext;
    public final CacheDao dao;
    public final DispatchContext loader;
    /** An AppListRepository2 (the shortcut queries cast it). */
    public final Object repository;
    /** A SettingsStore (the shortcut queries cast it). */
    public final Object settings;
    /** A ScreenRepository. */
    public final Object screens;
    public final Function0 refresher;

    public SuspendRunner2(RenderContext2 context, SecondaryRenderContext secondaryContext, CacheDao dao, DispatchContext loader, Object repository, Object settings, Object screens, Function0 refresher) {
        this.context = context;
        this.secondaryContext = secondaryContext;
        this.dao = dao;
        this.loader = loader;
        this.repository = repository;
        this.settings = settings;
        this.screens = screens;
        this.refresher = refresher;
    }

    /** The shortcuts of one app; returns without suspending. */
    public final Object execute(BlacklistEntry app, Continuation continuation) {
        return ShortcutsKt.queryShortcuts(this, app, ShortcutsKt.DEFAULT_FLAGS);
    }

    /** Runs a shortcut's action; a null action means the shortcut's first one. */
    public final Object run(SesameShortcut shortcut, ShortcutAction action, Continuation continuation) {
        return ShortcutsKt.queryShortcutsDefault(this, shortcut, action, null, action == null ? 2 : 0);
    }

    /**
     * What the search bridge gives for a shortcut's action. The bridge (a stand-in: its app is not
     * installed) has no action API, so nothing is given.
     */
    public final Object queryShortcutAction(SesameShortcut shortcut, ShortcutAction action, ShortcutOptions options) {
        return null;
    }

    /**
     * Sets (enabled) or clears the deleted bit (512) of the shortcuts whose launch intent is this
     * intent, as DialogAction kind 3 does for one item, and writes the rows.
     */
    public static Object handle(Intent intent, boolean enabled, SuspendRunner2 runner, ShortcutRegistry registry) {
        String uri = intent.toUri(0);
        boolean refreshed = false;
        for (LockableItem item : registry.items.values()) {
            ShortcutSummary summary = item.getShortcut();
            if (summary == null || !uri.equals(summary.launchIntents)) {
                continue;
            }
            boolean isDeleted = (summary.flags & 512) == 512;
            if (isDeleted == enabled) {
                continue;
            }
            if (!refreshed) {
                runner.refresher.invoke();
                refreshed = true;
            }
            if (enabled) {
                summary.flags |= 512;
            } else {
                summary.flags &= -513;
            }
            try {
                registry.setShortcut(summary);
            } catch (SQLException e) {
                ErrorLogger.log(e);
            }
        }
        return Unit.INSTANCE;
    }
}
