package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

/**
 * Where an item of the home widget sheets leads; kind picks it: 0 edit favourites (the home screen,
 * whose item menus edit them), 1 binds the at-a-glance
 * preview (the basic tile in the preview's container), 6 the calendar sheet (SettingsPageBuilder
 * page 1), 18 the launcher's settings, 19 the clock (at-a-glance) styles.
 */
public final class SheetNavigation implements Callback, ViewBinder {
    public final SettingsCoordinator coordinator;
    public final int kind;

    public SheetNavigation(int kind, SettingsCoordinator coordinator) {
        this(coordinator, kind);
    }

    public SheetNavigation(SettingsCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        if (kind == 6) {
            ((ReportSink) coordinator.host).post(new SettingsPageBuilder(coordinator, 1));
            return UnitValue.INSTANCE;
        }
        Context context = ((DialogScope) scope).context;
        Class<?> target = kind == 19 ? AtAGlanceStylesActivity.class : kind == 18 ? SettingsActivity.class : HomeActivity.class;
        context.startActivity(new Intent(context, target));
        return UnitValue.INSTANCE;
    }

    /** The preview dialog's content: the basic at-a-glance tile inside its preview container. */
    @Override
    public Object bind(Object scope, Object view) {
        ViewGroup container = ((View) view).findViewById(R.id.preview_container);
        LayoutInflater.from(container.getContext()).inflate(R.layout.home_tile_at_a_glance_basic, container, true);
        return UnitValue.INSTANCE;
    }
}
