package app.launcher;

/** Where the at-a-glance style comes from: the store of the chosen style, and the default style. */
public final class StyleRepository {
    /** Holds the style the user has chosen. */
    public interface Store {
        /** The chosen style, or null when none is chosen. */
        AtAGlanceStyle currentStyle();
    }

    /** A style known by its uuid. */
    public static final class StyleRef {
        public final String uuid;

        public StyleRef(String uuid) {
            this.uuid = uuid;
        }
    }

    /** The styles used when nothing is chosen. */
    public static final class Defaults {
        public final StyleRef style;

        public Defaults(StyleRef style) {
            this.style = style;
        }
    }

    public final Store styleStore;
    public final Defaults defaults;

    public StyleRepository(Store styleStore, Defaults defaults) {
        this.styleStore = styleStore;
        this.defaults = defaults;
    }
}
