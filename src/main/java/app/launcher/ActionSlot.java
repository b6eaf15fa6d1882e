package app.launcher;

/** A slot that an action is bound to. */
public interface ActionSlot {
}
