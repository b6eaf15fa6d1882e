package app.launcher;

/**
 * Whether the user has given consent; HashUtil.awaitValue waits until the answer is known.
 */
public interface ConsentState {
}
