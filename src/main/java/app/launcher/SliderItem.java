package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function2;

/**
 * A slider row of a settings sheet: its title, the loader of its icon, the current value (70 to
 * 150), the callback told of a new value and the row's position. image holds the icon once loaded.
 */
public final class SliderItem implements ListItem {
    public final CharSequence title;
    public final LauncherIconLambda icon;
    public int progress;
    public final Function2 onChange;
    public final int position;
    public Drawable image;
    public boolean hasImage;

    public SliderItem(CharSequence title, LauncherIconLambda icon, int progress, Function2 onChange, int position) {
        this.title = title;
        this.icon = icon;
        this.progress = progress;
        this.onChange = onChange;
        this.position = position;
    }
}
