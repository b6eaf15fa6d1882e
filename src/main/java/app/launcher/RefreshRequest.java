package app.launcher;

/** Asks the state's owner to load its state again. */
public final class RefreshRequest {
    public static final RefreshRequest INSTANCE = new RefreshRequest();

    private RefreshRequest() {
    }
}
