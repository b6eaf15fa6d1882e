package app.launcher;

/**
 * The leisure-breaker page's tracker, as the container hands it out.
 */
public interface PageContext {
}
