package app.launcher;

/** Where a notification row ranks among the rows of its list. */
public interface TransitionState extends Rank {
}
