package app.launcher;

/** Controls the home screen's pages. */
public class HomeScreenController {
}
