package app.launcher;

/** Told when the user asks to unlock the private space. */
public interface UnlockListener {
}
