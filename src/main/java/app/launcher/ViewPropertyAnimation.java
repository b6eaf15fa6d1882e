/*
 * Sets one View property from a float chosen by a fixed index, so a single class can serve as the
 * setter for many animated properties. Every value passes through convert before it is applied.
 */
package app.launcher;

import android.view.View;

public final class ViewPropertyAnimation extends PropertySetter {
    public final int property;

    public ViewPropertyAnimation(int property) {
        super();
        this.property = property;
    }

    @Override
    public final void applyProperty(View view, float value) {
        // The indices run from 0 (alpha) through 10 (translationY). For example, property 7 writes
        // the converted value to scaleX.
        switch(this.property) {
            case 0: {
                view.setAlpha(convert(value));
                break;
            }
            case 1: {
                view.setElevation(convert(value));
                break;
            }
            case 2: {
                view.setPivotX(convert(value));
                break;
            }
            case 3: {
                view.setPivotY(convert(value));
                break;
            }
            case 4: {
                view.setRotation(convert(value));
                break;
            }
            case 5: {
                view.setRotationX(convert(value));
                break;
            }
            case 6: {
                view.setRotationY(convert(value));
                break;
            }
            case 7: {
                view.setScaleX(convert(value));
                break;
            }
            case 8: {
                view.setScaleY(convert(value));
                break;
            }
            case 9: {
                view.setTranslationX(convert(value));
                break;
            }
            case 10: {
                view.setTranslationY(convert(value));
                break;
            }
            // Any index outside 0–10, including negative ones, sets translationZ.
            default: {
                view.setTranslationZ(convert(value));
            }
        }
    }
}
