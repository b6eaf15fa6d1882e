package app.launcher;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

/** Fills layers of a Lottie animation with the app's own images and colours. */
public final class LottieViews {
    private LottieViews() {
    }

    /**
     * Fills the animation's layer (and its sublayers) with value: the image of a drawable
     * resource, or, when value is no drawable resource (a resolved colour), that colour.
     */
    public static void setIcon(LottieAnimationView view, String layer, int value) {
        KeyPath keyPath = new KeyPath(layer, "**");
        Drawable drawable = null;
        try {
            String type = view.getResources().getResourceTypeName(value);
            if ("drawable".equals(type) || "mipmap".equals(type)) {
                drawable = view.getContext().getDrawable(value);
            }
        } catch (Resources.NotFoundException e) {
            drawable = null;
        }
        if (drawable != null) {
            view.addValueCallback(keyPath, LottieProperty.IMAGE,
                    new LottieValueCallback<>(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null)));
        } else {
            view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER,
                    new LottieValueCallback<ColorFilter>(new PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP)));
        }
    }
}
