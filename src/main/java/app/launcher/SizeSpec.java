package app.launcher;

/** A size given as one number, in the unit its kind uses. */
public class SizeSpec {
    public final int value;

    public SizeSpec(int value) {
        this.value = value;
    }
}
