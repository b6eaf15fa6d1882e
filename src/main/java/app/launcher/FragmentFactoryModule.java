package app.launcher;

/**
 * The part that makes the launcher's fragments. Nothing in the tree calls a member of it, so it
 * has none.
 */
public class FragmentFactoryModule {
}
