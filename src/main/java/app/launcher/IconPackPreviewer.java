package app.launcher;

/**
 * The part that shows an icon pack's preview drawable in a dialog before the pack is applied.
 * Nothing in the tree calls a member of it, so it has none.
 */
public class IconPackPreviewer {
}
