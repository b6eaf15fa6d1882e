package app.launcher;

/** Told whether a licence was applied. */
public interface ProCallback {
    void onLicenseResult(boolean applied);
}
