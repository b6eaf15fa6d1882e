package app.launcher;

/**
 * The part that draws blurred backgrounds. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class BlurRenderer {
}
