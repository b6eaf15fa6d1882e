/*
 * Profile source identified by a user serial number, carrying labels, an account name and an
 * optional token; lastUpdated is the only mutable field.
 */
package app.launcher;

import android.os.UserHandle;

public final class ProfileItem extends ProfileSource {
    public long lastUpdated;
    public final long serialNumber;
    public final String label;
    public final String accountName;
    public final String token;
    public final String secondaryLabel;

    public ProfileItem(long lastSynced, long serial, String label, String account, String token, String secondary) {
        this.lastUpdated = lastSynced;
        this.serialNumber = serial;
        this.label = label;
        this.accountName = account;
        this.token = token;
        this.secondaryLabel = secondary;
    }

    @Override public String getTitle() { throw null; }
    @Override public String getSubtitle() { throw null; }
    /**
     * A token counts as present only when the reference is non-null.
     */
    @Override public boolean hasToken() { return token != null; }

    @Override
    public PackageUser createProfile(DispatchContext ctx) {
        UserHandle handle = ((UserHandleWrapper) ctx).getUserForSerialNumber(serialNumber);
        return new PackageUser(label, handle);
    }
}
