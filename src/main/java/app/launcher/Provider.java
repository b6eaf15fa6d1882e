package app.launcher;

/** Hands out an instance on request. */
public interface Provider {
    Object get();
}
