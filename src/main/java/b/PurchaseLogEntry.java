package b;

/**
 * The purchase part of a billing log event.
 */
public interface PurchaseLogEntry {
}
