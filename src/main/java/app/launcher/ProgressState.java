package app.launcher;

/**
 * A progress indicator that a setup or a sheet shows while it runs. Mode 3 is an indeterminate
 * indicator (the icon pack change sheet shows one; the value 3 is the only one in the tree).
 */
public class ProgressState {
    public final int mode;
    public boolean visible;

    public ProgressState(int mode, int defaults, Object marker) {
        this.mode = mode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
