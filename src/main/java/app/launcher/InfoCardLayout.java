package app.launcher;

/** The layout of the info cards. */
public interface InfoCardLayout {
}
