package app.launcher;

/**
 * Told the outcome of each permission in a runtime permission request.
 */
public interface PermissionListener {
    void onResult(BaseActivity activity, String permission, boolean granted);
}
