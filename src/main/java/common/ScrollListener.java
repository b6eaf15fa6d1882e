package common;

/** Told of a view's scrolling. */
public interface ScrollListener {
}
