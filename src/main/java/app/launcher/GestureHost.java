package app.launcher;

/** The screen that takes the home list's gestures; they may be switched off. */
public class GestureHost {
    public boolean gesturesEnabled = true;
}
