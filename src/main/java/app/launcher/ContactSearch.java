package app.launcher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the contacts by name (LauncherTaskLambda2 12): the user's own contacts, and the work
 * profile's when there is one (through the enterprise filter the contacts provider offers).
 */
public class ContactSearch {
    public final Context context;
    public final UserProfiles userProfiles;

    public ContactSearch(Context context, UserProfiles userProfiles) {
        this.context = context;
        this.userProfiles = userProfiles;
    }

    /** The contacts whose name matches the query; secondary searches the work profile's. */
    public static List<Contact> search(ContactSearch search, String query, boolean secondary) {
        List<Contact> contacts = new ArrayList<>();
        if (query == null || query.isEmpty()) {
            return contacts;
        }
        Uri base = secondary ? ContactsContract.Contacts.ENTERPRISE_CONTENT_FILTER_URI : ContactsContract.Contacts.CONTENT_FILTER_URI;
        Uri uri = Uri.withAppendedPath(base, Uri.encode(query));
        if (secondary) {
            // The enterprise filter takes the directory to search (else it throws): the work profile's own contacts.
            uri = uri.buildUpon().appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, String.valueOf(ContactsContract.Directory.ENTERPRISE_DEFAULT)).build();
        }
        String[] projection = {ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY};
        try (Cursor c = search.context.getContentResolver().query(uri, projection, null, null, null)) {
            while (c != null && c.moveToNext()) {
                contacts.add(new Contact(c.getString(0), c.getString(1) == null ? "" : c.getString(1)));
            }
        }
        return contacts;
    }
}
