package app.launcher;

/** A layout part that a callback pair acts on. */
public interface LayoutComponent {
}
