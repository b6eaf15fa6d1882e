package app.launcher;

/** Pairs keys with values into FlaggedEntry rows in its mode (SwitchedFunction case 3). */
public final class PairingSource {
    public final int mode;

    public PairingSource(int mode) {
        this.mode = mode;
    }
}
