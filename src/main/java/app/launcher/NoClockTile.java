package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * The at-a-glance tile of the "no clock" style (NoClockState): the basic tile's texts (date, event,
 * weather, battery) with its clock hidden.
 */
public final class NoClockTile extends InfoWidgetHolder {
    public NoClockTile(ViewGroup parent, TileHost host, boolean clickable) {
        super(R.layout.home_tile_at_a_glance_basic, parent, host, clickable);
        this.rootView.findViewById(R.id.clock).setVisibility(View.GONE);
    }
}
