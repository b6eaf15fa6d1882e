package b;

/**
 * The purchases-query part of a billing log event.
 */
public interface QueryLogEntry {
}
