package app.launcher;

/** Draws blurred backgrounds. */
public class BlurRenderer {
}
