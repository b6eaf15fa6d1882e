package app.launcher;

/** A handle to a registered callback that can be released. */
public interface Handle {
}
