package app.launcher;

/** A builder's switches, each off until set, and the strategy it uses. */
public final class Flags {
    public boolean hidden;
    public boolean visible;
    public boolean locked;
    public boolean dirty;
    public boolean rounded;
    public boolean bordered;
    public boolean shadowed;
    public boolean animated;
    public boolean compact;
    public boolean pinned;
    public Object strategy;
}
