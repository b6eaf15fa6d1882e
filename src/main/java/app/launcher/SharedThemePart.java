package app.launcher;

/** A part of a shared theme (its font, icon pack or wallpaper) in one of its stored forms. */
public interface SharedThemePart {
}
