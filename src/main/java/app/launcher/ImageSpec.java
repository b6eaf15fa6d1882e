package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a dialog's image content: shows the drawable in the layout's image view. Scale mode 1
 * fits the image to the view's width, keeping its proportions; any other centres it.
 */
public final class ImageSpec implements Function1<View, Unit> {
    public final int drawableRes;
    public final int scaleMode;

    public ImageSpec(int drawableRes, int scaleMode) {
        this.drawableRes = drawableRes;
        this.scaleMode = scaleMode;
    }

    @Override
    public Unit invoke(View view) {
        ImageView image = findImage(view);
        if (image != null) {
            image.setImageResource(drawableRes);
            if (scaleMode == 1) {
                image.setAdjustViewBounds(true);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
        return Unit.INSTANCE;
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
