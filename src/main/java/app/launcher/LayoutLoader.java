package app.launcher;

/** A second type under which a layout binding is also found. */
public interface LayoutLoader {
}
