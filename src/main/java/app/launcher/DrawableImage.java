package app.launcher;

import android.graphics.Canvas;

/** An image that draws itself on a canvas, with its size in pixels and in bytes. */
public interface DrawableImage {
    void draw(Canvas canvas);

    int getWidth();

    int getHeight();

    long getSize();

    boolean isShareable();
}
