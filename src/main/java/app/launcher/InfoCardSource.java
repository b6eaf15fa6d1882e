package app.launcher;

/** The source of the info cards. */
public interface InfoCardSource {
}
