package app.launcher;

/**
 * Scores one candidate (a codec, for example); a higher score ranks it first.
 */
public interface ScoreFunction {
    int score(Object candidate);
}
