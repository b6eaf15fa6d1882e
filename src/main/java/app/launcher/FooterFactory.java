package app.launcher;

/** Makes the footer line at the end of a settings list: a text with an emoji after it. */
public final class FooterFactory {

    /** The footer item: its text, its place among the list's counted items and its click listener. */
    public static final class FooterItem {
        public final CharSequence text;
        public final int index;
        public final int count;
        public final CharSequence summary;
        public final Object listener;

        public FooterItem(CharSequence text, int index, int count, CharSequence summary, Object listener) {
            this.text = text;
            this.index = index;
            this.count = count;
            this.summary = summary;
            this.listener = listener;
        }
    }

    /**
     * Builds the footer "text emoji" at index of counter's items. defaults is the default-argument
     * mask: bit 16 leaves the summary at its default (null).
     */
    public static FooterItem create(FooterFactory factory, String text, ItemCounter counter, int index, String emoji, CharSequence summary, Object listener, int defaults) {
        return new FooterItem(text + " " + emoji, index, counter.count, (defaults & 16) != 0 ? null : summary, listener);
    }
}
