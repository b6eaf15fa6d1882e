package b;

/**
 * A result handed to the main thread's handler for delivery.
 */
public interface DispatchResult {
}
