/*
 * Overrides onSlide with an empty body, so slide updates change nothing.
 */
package app.launcher;

import android.view.View;

public final class EmptySlideCallback extends PropertySetter {
    @Override
    public final void onSlide(View view, float f) {
    }
}
