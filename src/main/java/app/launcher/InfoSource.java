package app.launcher;

/** Where the icon parser reads an app's icon details from. */
public interface InfoSource {
}
