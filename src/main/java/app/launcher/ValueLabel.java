package app.launcher;

/** A named marker stored in place of a value; prints as its name. */
public final class ValueLabel {
    public final String name;

    public ValueLabel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
