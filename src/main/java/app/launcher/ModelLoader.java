package app.launcher;

/** Finds places for the weather: the address at given coordinates (LauncherModelLoader). */
public interface ModelLoader {
}
