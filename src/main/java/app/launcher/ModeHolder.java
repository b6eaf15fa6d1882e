package app.launcher;

/**
 * A list entry whose shown value is mode, which SurveyStepAction kind 22 reads back unchanged: the
 * usage breaker setup sheet lists its chosen apps so, each by its label.
 */
public final class ModeHolder {
    public final Object mode;

    public ModeHolder(Object mode) {
        this.mode = mode;
    }
}
