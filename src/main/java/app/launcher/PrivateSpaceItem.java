/*
 * Searchable launcher entry for the private space. It holds the context and collaborators it was
 * built with, matches search queries against its localized label, and builds a listing action that
 * offers to unlock the space. The label and the unlock-support flag are computed once in the
 * constructor, so later changes are not seen.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import kotlinx.coroutines.CoroutineScope;

public final class PrivateSpaceItem extends BaseItem {

    public final ListingItemHost actionHost;
    public final boolean hasUnlockSupport;
    public final UnlockListener listener;
    public final CallState callback;
    public final String privateSpaceLabel;
    public final HostState model;
    public final ItemFactory resources;
    public final CoroutineScope adapter;
    public final DispatchContext host;
    public final Context context;
    public final Collector settings;

    public PrivateSpaceItem(Context context, CoroutineScope adapter, DispatchContext host, HostState model, UnlockListener listener, ListingItemHost actionHost, ItemFactory resources, Collector settings, CallState callback) {
        this.context = context;
        this.adapter = adapter;
        this.host = host;
        this.model = model;
        this.listener = listener;
        this.actionHost = actionHost;
        this.resources = resources;
        this.settings = settings;
        this.callback = callback;
        // Requires host to be a UserHandleWrapper, or the cast throws. The quiet-mode state read
        // here decides whether the item can match queries.
        this.hasUnlockSupport = ((UserHandleWrapper) host).isQuietModeEnabled();
        this.privateSpaceLabel = context.getString(R.string.private_space);
    }

    @Override
    public final boolean matchesQuery(String query) {
        // With the feature flag off, this returns false without checking the query. Otherwise the
        // label must contain the query and quiet mode must have been enabled at construction.
        boolean z = FeatureFlags.privateSpaceEnabled;
        if (z)
            return DefaultValues.containsIgnoreCase(this.privateSpaceLabel, query, true) &&
                   this.hasUnlockSupport;
        return z;
    }

    @Override
    public final ViewType buildUnlockAction(String query) {
        String label = this.context.getString(R.string.unlock_private_space);
        IconSize type = IconSize.SEARCH;
        DispatchingFunction callback = new DispatchingFunction(8, this);
        // The action carries the lock icon at search size and passes a DispatchingFunction bound
        // to this item as its callback.
        return ListingItemHost.create(this.actionHost, 0, label, 0, 0, null, 0, R.drawable.ic_ip_act_lock, null, true, type, 0L, callback, 2493);
    }
}
