/*
 * Contract for a drawable item with an id, a size and a visibility flag.
 */
package app.launcher;

import android.graphics.Canvas;

public interface CanvasView {
    void draw(Canvas canvas);

    int getHeight();

    long getId();

    int getWidth();

    boolean isVisible();
}
