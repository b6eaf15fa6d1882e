package b;

import android.view.ContextThemeWrapper;

/**
 * An item's icon as SuspendLambdaImpl body 13 rebuilds its request: the item (an IconSource), the
 * themed context it is drawn in, and the icon style's configuration (its variant).
 */
public final class IconState {
    public final Object iconSource;
    public final ContextThemeWrapper context;
    public final Config config;

    public IconState(Object iconSource, ContextThemeWrapper context, Config config) {
        this.iconSource = iconSource;
        this.context = context;
        this.config = config;
    }

    /** The icon configuration: its style. */
    public static final class Config {
        public final Style style;

        public Config(Style style) {
            this.style = style;
        }
    }

    /** The icon style: which of its variants is drawn. */
    public static final class Style {
        public final int variant;

        public Style(int variant) {
            this.variant = variant;
        }
    }
}
