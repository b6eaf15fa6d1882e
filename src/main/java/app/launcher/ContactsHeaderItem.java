package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/** The header above the contacts that a search found. */
public final class ContactsHeaderItem extends TextRowItem {
    public ContactsHeaderItem(Context context) {
        super(0, context.getText(R.string.search_contacts_header));
    }
}
