package app.launcher;

/** The workspace that a sign-in restores. */
public class WorkspaceManager {
}
