package app.launcher;

/** A binding of an action to a slot. */
public interface SlotBinding extends ActionSlot {
}
