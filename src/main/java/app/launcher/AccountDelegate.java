package app.launcher;

/**
 * An icon account with the icon holder its icons are loaded from; notify tells the account's
 * listeners that a name provider changed.
 */
public class AccountDelegate extends Account2 {
    public IconHolder holder;

    /** The icon holder to load this account's icons from, or null for the default icons. */
    public IconHolder resolve() {
        return holder;
    }

    /** Tells each listener that is a ProviderChangeListener of provider; force is passed on. */
    public void notify(NameProvider provider, boolean force) {
        for (Object listener : listeners) {
            if (listener instanceof ProviderChangeListener) {
                ((ProviderChangeListener) listener).onProviderChanged(provider, force);
            }
        }
    }

    /** Hears of a changed name provider. */
    public interface ProviderChangeListener {
        void onProviderChanged(NameProvider provider, boolean force);
    }
}
