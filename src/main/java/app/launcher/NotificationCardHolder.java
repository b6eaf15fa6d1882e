package app.launcher;

/** The view holder of a notification row (view type 44): the row's notification views. */
public final class NotificationCardHolder extends BaseViewHolder {
    public final ExpandedViews views;

    public NotificationCardHolder(ItemMoveListener listener, ExpandedViews views, boolean clickable) {
        super(listener, views.rootView, clickable);
        this.views = views;
    }
}
