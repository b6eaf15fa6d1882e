package app.launcher;

/**
 * A fast-scroll section: what it stands for and the adapter position where it starts.
 */
public final class SectionItem {
    public final SectionContent content;
    public final int position;

    public SectionItem(SectionContent content, int position) {
        this.content = content;
        this.position = position;
    }

    @Override
    public String toString() {
        return "SectionItem(content=" + content + ", position=" + position + ")";
    }
}
