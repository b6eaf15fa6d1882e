package app.launcher;

import android.content.Context;

import dralalio.launcher.icon.IconShape;

import kotlin.coroutines.Continuation;

/**
 * The icon of one option of the icon shape picker, given the sheet and its context: the shape's
 * own glyph. The icons and index name the sample app icon kept for that option.
 */
public final class ShapeIconLambda implements Callback {
    public final int iconRes;
    public final IconFactory icons;
    public final int index;
    public final IconShape shape;
    public final int kind;

    public ShapeIconLambda(int iconRes, IconFactory icons, int index, IconShape shape, Continuation continuation, int kind) {
        this.iconRes = iconRes;
        this.icons = icons;
        this.index = index;
        this.shape = shape;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host, Object context) {
        return ((Context) context).getDrawable(iconRes);
    }
}
