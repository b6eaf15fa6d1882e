package app.launcher;

/** Shows and hides the keyboard. */
public class KeyboardController {
}
