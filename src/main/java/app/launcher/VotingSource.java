package app.launcher;

/** Where the feature votes are read from and sent to. */
public interface VotingSource {
}
