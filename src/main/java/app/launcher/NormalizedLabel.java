package app.launcher;

/** A label in the form that searches compare against; the database keeps it as its text. */
public final class NormalizedLabel {
    public final String text;

    public NormalizedLabel(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NormalizedLabel && text.equals(((NormalizedLabel) other).text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
