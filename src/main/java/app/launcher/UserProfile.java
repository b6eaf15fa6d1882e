package app.launcher;

import android.os.UserHandle;

/** One user profile of the device: its handle and its serial number, which stays fixed and so is stored. */
public final class UserProfile {
    public final UserHandle user;
    public final long serialNumber;

    public UserProfile(UserHandle user, long serialNumber) {
        this.user = user;
        this.serialNumber = serialNumber;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserProfile && ((UserProfile) other).serialNumber == serialNumber
                && ((UserProfile) other).user.equals(user);
    }

    @Override
    public int hashCode() {
        return user.hashCode() * 31 + Long.hashCode(serialNumber);
    }

    @Override
    public String toString() {
        return "UserProfile(user=" + user + ", serialNumber=" + serialNumber + ")";
    }
}
