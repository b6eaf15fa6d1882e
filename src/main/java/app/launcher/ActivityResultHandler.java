package app.launcher;

/** Told the result of an activity that was started for one (an ActivityResultInfo). */
public interface ActivityResultHandler {
    void handleBillingResult(Object result);
}
