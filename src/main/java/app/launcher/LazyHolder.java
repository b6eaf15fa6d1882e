package app.launcher;

/** A holder that is loaded once, when its class is first read; reading INSTANCE loads it. */
public class LazyHolder {
    public static final LazyHolderState INSTANCE = new LazyHolderState();
}
