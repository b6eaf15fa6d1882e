package app.launcher;

/** A value paired with its key in a pairing mode, with a flag (set when made by a PairingSource). */
public final class FlaggedEntry {
    public final ItemValue value;
    public final ItemKey key;
    public final int mode;
    public final boolean flag;

    public FlaggedEntry(ItemValue value, ItemKey key, int mode, boolean flag) {
        this.value = value;
        this.key = key;
        this.mode = mode;
        this.flag = flag;
    }
}
