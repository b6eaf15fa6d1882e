package app.launcher;

/** The result a row gives when it is tapped. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
