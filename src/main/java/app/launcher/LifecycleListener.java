package app.launcher;

/** Hears the life steps of a screen that a controller runs. */
public interface LifecycleListener {
    void onCreate(ScreenController controller);

    void onStart(ScreenController controller);

    void onResume(ScreenController controller);

    void onPause(ScreenController controller);

    void hideAndShowSiblings(ScreenController controller);

    void onDetach();

    void onDestroy();
}
