package app.launcher;

/** An app's row on the home screen, placed by its rank among the other rows. */
public abstract class AppHomeItem extends AppInfoWrapper implements HomeItem {
    public final Rank rank;

    public AppHomeItem(int viewType, AppInfo appInfo, Rank rank) {
        super(viewType, appInfo);
        this.rank = rank;
    }

    @Override
    public final Rank getRank() {
        return rank;
    }
}
