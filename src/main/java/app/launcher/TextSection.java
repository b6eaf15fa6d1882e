package app.launcher;

/** A fast-scroll section shown as a text label (e.g. an app name's first letter). */
public class TextSection extends SectionContent {
    public final String text;

    public TextSection(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof TextSection && text.equals(((TextSection) obj).text));
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
