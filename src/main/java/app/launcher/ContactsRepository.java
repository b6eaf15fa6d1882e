package app.launcher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** Reads the phone's contacts, and the work profile's as a ContactSearch (LauncherTaskLambda2 12); needs READ_CONTACTS. */
public class ContactsRepository extends ContactSearch {
    public ContactsRepository(Context context) {
        super(context, new UserProfilesImpl(context));
    }

    /** The contacts whose name matches query, by the contacts provider's own filter. */
    public List<Contact> search(String query) {
        List<Contact> contacts = new ArrayList<>();
        if (query == null || query.isEmpty()) {
            return contacts;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query));
        String[] projection = {ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            while (c != null && c.moveToNext()) {
                contacts.add(new Contact(c.getString(0), c.getString(1) == null ? "" : c.getString(1)));
            }
        }
        return contacts;
    }
}
