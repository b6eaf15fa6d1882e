package app.launcher;

/** Shows an icon pack's preview drawable in a dialog before the pack is applied. */
public class IconPackPreviewer {
}
