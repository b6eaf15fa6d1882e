package app.launcher;

/** Makes the launcher's fragments. */
public class FragmentFactoryModule {
}
