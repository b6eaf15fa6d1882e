package app.launcher;

/** The work profile's apps and whether it is on. */
public class WorkProfileManager {
}
