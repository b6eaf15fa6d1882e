package app.launcher;

/** What the user has picked in a picker; an IconSelection when it is an icon. */
public interface Selection {
}
