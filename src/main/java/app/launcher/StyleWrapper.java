package app.launcher;

import android.content.Context;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/**
 * A theme's Anycons icon style as the icon pack its preview names: the app's own pack, so always
 * available and enabled; its id is the style's "~nld." pack id (the form ShapeFactory.parse reads).
 */
public final class StyleWrapper implements NamedPack {
    public final AnyconsStyleOption style;

    public StyleWrapper(AnyconsStyleOption style) {
        this.style = style;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public String getId() {
        StringBuilder id = new StringBuilder("~nld.").append(style.style.getSerialized());
        for (Object variant : style.variants) {
            id.append('.').append(((AnyconsConfig.AnyconsVariant) variant).getSerialized());
        }
        return id.toString();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getDisplayName(Context context) {
        return style.getDisplayName(context);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyleWrapper && style.equals(((StyleWrapper) other).style);
    }

    @Override
    public int hashCode() {
        return style.hashCode();
    }
}
