package app.launcher;

/** The changelog entries shown after an update. */
public class ChangelogRepository {
}
