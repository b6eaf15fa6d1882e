package app.launcher;

/** A drawable that is cut to its icon shape already, so it gets no plate or shadow of its own. */
public interface ShapedDrawable {
}
