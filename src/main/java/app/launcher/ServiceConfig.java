package app.launcher;

/** The settings of a context-bound service, as the container binds them. */
public interface ServiceConfig {
}
