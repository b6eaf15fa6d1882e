package app.launcher;

/** One of the kinds (0 to 3) that IntPair's class set-up evaluates; of(value) gives the kind. */
public final class IntPairKind {
    public final int value;

    private IntPairKind(int value) {
        this.value = value;
    }

    public static IntPairKind of(int value) {
        return new IntPairKind(value);
    }
}
