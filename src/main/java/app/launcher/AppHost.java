package app.launcher;

/** Looks up the address of the coordinates that the weather card shows, with its loader. */
public final class AppHost {
    public final ModelLoader loader;

    public AppHost(ModelLoader loader) {
        this.loader = loader;
    }
}
