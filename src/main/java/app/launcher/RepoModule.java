package app.launcher;

/** The launcher's repositories. */
public class RepoModule {
}
