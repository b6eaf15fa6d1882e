package app.launcher;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * What a floating action button shows (ShowErrorAction 12): its icon, and the theme whose current
 * color the button is tinted with.
 */
public final class EventDispatcher {
    public final Drawable icon;
    /** The theme's colors (a dralalio.launcher.theming.ThemeColors). */
    public final Object theme;
    /** The button's current RenderSpec, as the home screen updates it. */
    public final androidx.lifecycle.MutableLiveData stateLiveData = new androidx.lifecycle.MutableLiveData();

    public EventDispatcher(Drawable icon, Object theme) {
        this.icon = icon;
        this.theme = theme;
    }

    /**
     * Fills the button with color and draws its icon in black on a light color, in white on a dark
     * one (luminance above one half counts as light).
     */
    public final void applyTint(FloatingActionButton button, int color) {
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        int iconColor = ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
        button.setImageTintList(ColorStateList.valueOf(iconColor));
    }
}
