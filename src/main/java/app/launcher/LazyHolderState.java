package app.launcher;

/** The state of a holder that is loaded once, when its class is first read. */
public final class LazyHolderState {
}
