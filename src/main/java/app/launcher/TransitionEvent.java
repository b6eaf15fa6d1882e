package app.launcher;

/** An event that moves a TransitionController on: advance, revert or finish. */
public interface TransitionEvent {
}
