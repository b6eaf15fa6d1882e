package app.launcher;

/** Holds the bound action slots of a screen. */
public interface ActionSlotHolder {
}
