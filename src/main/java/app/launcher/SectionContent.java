package app.launcher;

/**
 * What a fast-scroll section stands for (e.g. a TextSection with its letter); list items name the
 * section they belong to, and items are matched to a section by equality.
 */
public abstract class SectionContent {
    /** The section of items that belong to no named section. */
    public static final SectionContent DEFAULT = new SectionContent() {
        @Override
        public String toString() {
            return "Default";
        }
    };
}
