package app.launcher;

/**
 * Names a group of launcher items: the user profile they belong to and the group's type.
 */
public final class GroupKey {
    public final long profileId;
    public final int type;

    public GroupKey(long profileId, int type) {
        this.profileId = profileId;
        this.type = type;
    }
}
