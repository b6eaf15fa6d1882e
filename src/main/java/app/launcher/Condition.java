package app.launcher;

/**
 * The payload of a button that a sheet shows only under a condition.
 */
public interface Condition extends Payload {
}
