package app.launcher;

/** A float that several lambdas read and write. */
public final class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
