package app.launcher;

/** What a scope's factory hands out for a scope (see ScopedFactory.getTarget). */
public interface ScopedResult {
}
