package app.launcher;

/** Binds a value to a view (or a page of views), both given as the caller has them. */
public interface ViewBinder {
    Object bind(Object target, Object value);
}
