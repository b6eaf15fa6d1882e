package app.launcher;

/** Holds a mode value that SurveyStepAction kind 22 reads back unchanged. */
public final class ModeHolder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
