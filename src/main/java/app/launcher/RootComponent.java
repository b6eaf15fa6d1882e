package app.launcher;

/** The app's top-level component, as the platform implementation gives it. */
public interface RootComponent {
}
