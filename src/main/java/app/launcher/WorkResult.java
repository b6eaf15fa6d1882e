package app.launcher;

/**
 * The outcome of a background job; SuccessResult is the one that carries output data.
 */
public abstract class WorkResult {
}
