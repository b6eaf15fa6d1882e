package app.launcher;

import android.content.Context;
import android.view.View;

/**
 * Taps on the minimalist at-a-glance tile: kind 1 the clock face opens the alarms, kind 2 the info
 * block opens the calendar (or loads its events), and kind 0, the area around the clock, is the
 * tile's own tap. A tap before the tile is bound to its presenter does nothing.
 */
public final class TileClickListener implements View.OnClickListener {
    public final MinimalistGlanceTile tile;
    public final int kind;

    public TileClickListener(MinimalistGlanceTile tile, int kind) {
        this.tile = tile;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        InfoCardsPresenter presenter = tile.layer;
        switch (kind) {
            case 1:
                if (presenter != null) {
                    presenter.openAlarms(v);
                }
                return;
            case 2:
                if (presenter != null) {
                    if (presenter.openCalendarDirectly) {
                        Context context = v.getContext();
                        CompatUtils.startActivityOrShowToast(CalendarIntent.create(), context, v);
                    } else {
                        presenter.loadCalendarEvents(v);
                    }
                }
                return;
            default:
                tile.itemView.performClick();
        }
    }
}
