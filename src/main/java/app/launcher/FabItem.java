package app.launcher;

/** The launcher's floating button as the host of an options sheet: its tap, swipe-up and icon rows. */
public interface FabItem {
}
