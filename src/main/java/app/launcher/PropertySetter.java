package app.launcher;

import android.view.View;

/** Applies an animated float to one attribute of a view. */
public abstract class PropertySetter {
    /** Maps the animated input to the value set on the view. */
    public float convert(float value) {
        return value;
    }

    public void applyProperty(View view, float value) {
        setValue(view, value);
    }

    public void setValue(View view, float value) {
    }

    public void onSlide(View view, float offset) {
    }
}
