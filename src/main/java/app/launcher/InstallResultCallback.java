package app.launcher;

/** Receives the result code of an install step, with its data (a Throwable for failures). */
public interface InstallResultCallback {
    void setResult(int resultCode, Object resultData);
}
