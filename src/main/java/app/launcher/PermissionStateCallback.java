package app.launcher;

/** Told what became of a permission request (PermissionResultHandler turns answers into states). */
public interface PermissionStateCallback {
    void onResult(PermissionState state);
}
