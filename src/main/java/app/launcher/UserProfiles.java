package app.launcher;

/** The device's user profiles as the launcher's tasks see them. */
public interface UserProfiles {
}
