package app.launcher;

/** Told when the icon style changes. */
public interface IconStyleListener {
}
