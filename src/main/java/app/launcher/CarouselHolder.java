package app.launcher;

import android.widget.ImageView;

/** A carousel item's view holder (SwitchAction 22 binds it): the image its icon is shown in. */
public final class CarouselHolder {
    public final ImageView imageView;

    public CarouselHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
