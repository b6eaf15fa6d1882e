package app.launcher;

/** Handles the gestures on the home screen. */
public class GestureController {
}
