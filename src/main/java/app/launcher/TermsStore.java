package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the dependencies used for terms storage: context, preferences, a DAO, a dispatch context
 * and the icon cache.
 */
public final class TermsStore {

    public static final TermsStoreCompanion Companion = new TermsStoreCompanion();

    public final Context context;
    public final SharedPreferences preferences;
    public final ProfileDao coroutineScope;
    public final DispatchContext eventBus;
    public final IconCache repository;

    public TermsStore(IconCache repository, Context context, SharedPreferences preferences, ProfileDao coroutineScope, DispatchContext eventBus) {
        this.repository = repository;
        this.context = context;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.eventBus = eventBus;
    }
}
