package app.launcher;

/** Gives the icons that link shortcuts are stored with. */
public interface LinkIconProvider {
}
