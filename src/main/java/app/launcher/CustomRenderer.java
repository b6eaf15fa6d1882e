package app.launcher;

/** A node's own way of drawing its page, in place of the default renderer. */
public interface CustomRenderer {
}
