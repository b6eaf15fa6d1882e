package app.launcher;

/** A progress indicator that a setup shows while it runs. */
public interface ProgressState {
    void setVisible(boolean visible);
}
