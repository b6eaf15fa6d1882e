/*
 * Handles a click in one of two ways. When a reply action is present, which only the notification
 * constructor can supply, the click sends that action's pending intent and stops. Otherwise mode
 * picks the target: 0 opens the calendar and any other value opens alarms, both through the
 * owner's layer as an InfoCardsPresenter.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoWidgetHolder owner;

    /**
     * The mode branch of onClick reads owner, so it works only for listeners built here, because
     * the notification constructor passes null.
     */
    public ClickListener(InfoWidgetHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    /** A notification's action chip; set only by this constructor. */
    public NotificationItem notificationItem;
    public ItemState itemState;
    public NotificationViewModel viewModel;
    public ReplyAction replyAction;

    public ClickListener(NotificationItem item, ItemState itemState, NotificationViewModel viewModel, ReplyAction replyAction, int mode) {
        this(null, mode);
        this.notificationItem = item;
        this.itemState = itemState;
        this.viewModel = viewModel;
        this.replyAction = replyAction;
    }

    @Override
    public final void onClick(View v) {
        if (this.replyAction != null) {
            // An action chip sends its action's intent.
            try {
                this.replyAction.intent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                DimenCompat.logError(e);
            }
            return;
        }
        switch (this.mode) {
            case 0:
                // A null layer makes the click do nothing. A non-null one must be an
                // InfoCardsPresenter or the cast fails.
                InfoCard item = this.owner.layer;
                if (item != null) {
                    InfoCardsPresenter presenter = (InfoCardsPresenter) item;
                    if (presenter.openCalendarDirectly) {
                        Context context = v.getContext();
                        CompatUtils.startActivityOrShowToast(CalendarIntent.create(), context, v);
                    } else {
                        presenter.loadCalendarEvents(v);
                    }
                }
                return;
            default:
                InfoCard base = this.owner.layer;
                if (base != null) {
                    ((InfoCardsPresenter) base).openAlarms(v);
                }
                return;
        }
    }
}
