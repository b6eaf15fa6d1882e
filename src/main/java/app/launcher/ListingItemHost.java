package app.launcher;

/** A component type that the app module binds (qualifier kind 7). */
public interface ListingItemHost {
    /** Runs the search again with the query it shows now. */
    void reloadQuery();

    /**
     * A list row (see ListingItem for the arguments); defaults is the mask of the arguments the
     * caller left at their defaults, whose values are the plain defaults already (0, null).
     */
    static ListingItem createItem(ListingItemHost factory, int titleRes, CharSequence title, int kind, int descriptionRes,
            CharSequence description, int flags, int iconRes, Object icon, boolean enabled, IconSize iconSize, long id,
            kotlin.jvm.functions.Function4 onClick, int defaults) {
        return new ListingItem(titleRes, title, kind, descriptionRes, description, flags, iconRes, icon, enabled, iconSize, id, onClick);
    }

    /** Same as createItem. */
    static ListingItem create(ListingItemHost factory, int titleRes, CharSequence title, int kind, int descriptionRes,
            CharSequence description, int flags, int iconRes, Object icon, boolean enabled, IconSize iconSize, long id,
            kotlin.jvm.functions.Function4 onClick, int defaults) {
        return createItem(factory, titleRes, title, kind, descriptionRes, description, flags, iconRes, icon, enabled, iconSize, id, onClick, defaults);
    }
}
