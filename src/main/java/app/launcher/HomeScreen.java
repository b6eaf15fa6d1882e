package app.launcher;

/**
 * The home screen, which can scroll its list to the widgets.
 */
public interface HomeScreen {
    void scrollToWidget();
}
