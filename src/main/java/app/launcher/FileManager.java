package app.launcher;

/** Whether an SDK's data collection is on. */
public class FileManager {
    public boolean isEnabled;
}
