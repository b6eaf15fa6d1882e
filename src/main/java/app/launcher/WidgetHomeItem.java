package app.launcher;

/** An app's home row that shows the app's widget; it is rebuilt when the app's package changes. */
public abstract class WidgetHomeItem extends AppHomeItem implements AppItemBase {
    public WidgetHomeItem(int viewType, AppInfo appInfo, Rank rank) {
        super(viewType, appInfo, rank);
    }
}
