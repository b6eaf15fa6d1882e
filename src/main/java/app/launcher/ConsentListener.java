package app.launcher;

/** Hears the user's answer to the consent prompt. */
public class ConsentListener {
}
