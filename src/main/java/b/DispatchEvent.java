package b;

/**
 * An event handed to the main thread's handler for delivery.
 */
public interface DispatchEvent {
}
