package app.launcher;

import android.content.Context;
import android.view.View;

/**
 * Serves two buttons, chosen by mode: 0 opens the calendar directly or loads calendar events, and
 * any other mode opens alarms. A click before an item is bound does nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoWidgetHolder owner;

    public ClickListener(InfoWidgetHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                InfoCard item = this.owner.boundItem;
                if (item != null) {
                    // The bound item must be an InfoCardsPresenter, or this cast throws.
                    InfoCardsPresenter presenter = (InfoCardsPresenter) item;
                    if (presenter.openCalendarDirectly) {
                        Context context = v.getContext();
                        ActivityContext companion = ActivityContext.Companion;
                        CompatUtils.startActivityOrShowToast(IntentFactory.create(companion), context, v);
                    } else {
                        presenter.loadCalendarEvents();
                    }
                }
                return;
            default:
                InfoCard base = this.owner.boundItem;
                if (base != null) {
                    ((InfoCardsPresenter) base).openAlarms(v);
                }
                return;
        }
    }
}
