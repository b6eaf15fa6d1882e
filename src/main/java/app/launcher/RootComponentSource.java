package app.launcher;

/** Gives the app's top-level component. */
public interface RootComponentSource {
    RootComponent getRootComponent();
}
