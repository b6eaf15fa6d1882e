package app.launcher;

/** Where the state of the permission prompts is kept. */
public interface PermissionStore {
}
