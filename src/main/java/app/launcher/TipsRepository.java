package app.launcher;

/** The tips shown to the user. */
public class TipsRepository {
}
