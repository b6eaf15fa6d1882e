package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Finds contacts for the search: a header, then the matches (three until expanded, then a "show
 * more" row), or a permission request while contacts may not be read.
 */
public final class ContactSearchProvider {
    /** The four colors contact icons are drawn in. */
    public static final class Colors {
        public final int primary;
        public final int secondary;
        public final int tertiary;
        public final int quaternary;

        public Colors(int primary, int secondary, int tertiary, int quaternary) {
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
        }
    }

    public final PermissionChecker code;
    public final ContactsRepository contactsRepository;
    public final Colors colors;
    public final Lazy headerItem;
    public final Lazy permissionItem;
    public final TextRowItem showMoreItem;
    /** Items by lookup key, so a contact keeps its item (and color) across queries. */
    public final HashMap<String, ContactItem> contactItemCache = new HashMap<>();
    public boolean expanded;

    public ContactSearchProvider(Context context, PermissionChecker permissions, ContactsRepository repository, Colors colors) {
        this.code = permissions;
        this.contactsRepository = repository;
        this.colors = colors;
        this.headerItem = LazyKt.lazy(() -> new ContactsHeaderItem(context));
        this.permissionItem = LazyKt.lazy(() -> new PermissionRequestItem(context,
                "android.permission.READ_CONTACTS", R.string.search_contacts_permission));
        this.showMoreItem = new TextRowItem(0, context.getText(R.string.search_show_more));
    }
}
