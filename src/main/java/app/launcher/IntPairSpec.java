package app.launcher;

/** The spec an IntPair is made from; IntPair does not read it (both its fields start at 0). */
public interface IntPairSpec {
}
