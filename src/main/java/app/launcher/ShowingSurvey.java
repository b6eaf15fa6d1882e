package app.launcher;

/** The survey state in which the survey is on screen. */
public interface ShowingSurvey {
    /** Puts the survey this state holds on screen. */
    void show();
}
