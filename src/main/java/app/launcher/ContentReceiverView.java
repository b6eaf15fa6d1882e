package app.launcher;

/** A view that takes rich content (an image from the keyboard) committed to its input connection. */
public interface ContentReceiverView {
}
