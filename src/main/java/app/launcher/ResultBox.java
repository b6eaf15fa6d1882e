package app.launcher;

/**
 * Carries a coroutine's raw result (a value or a failure) as the value a continuation resumes with.
 */
public final class ResultBox {
    public static final Factory Companion = new Factory();
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static final class Factory {
        private Factory() {
        }
    }
}
