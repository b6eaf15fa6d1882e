package app.launcher;

/**
 * The strategy a builder's Flags hold; INSTANCE is the default one that a builder gets when every
 * switch is set. Shape strategies (ArcPathShape2) are kinds of it.
 */
public class CompletableJobFactory {
    public static final CompletableJobFactory INSTANCE = new CompletableJobFactory();
}
