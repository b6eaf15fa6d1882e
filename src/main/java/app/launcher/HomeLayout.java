package app.launcher;

/** The home screen's layout. */
public class HomeLayout {
}
