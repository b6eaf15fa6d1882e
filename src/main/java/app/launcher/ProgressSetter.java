/*
 * Property setter that drives a view's progress value, which is passed through convert first. A
 * MotionLayout is set directly, and any other view is set through a public setProgress(float)
 * method found by reflection.
 */
package app.launcher;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressSetter extends PropertySetter {
    /**
     * Once any view lacks setProgress, this flag stays set, and from then on every
     * non-MotionLayout view is skipped, even one whose class has the method.
     */
    public boolean reflectionFailed;

    @Override
    public void setValue(View view, float value) {
        if (view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(convert(value));
        } else if (!this.reflectionFailed) {
            Method setProgressMethod = null;
            try {
                // getMethod finds only public methods, including inherited ones.
                setProgressMethod = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                this.reflectionFailed = true;
            }
            if (setProgressMethod != null) {
                try {
                    setProgressMethod.invoke(view, convert(value));
                } catch (IllegalAccessException | InvocationTargetException e) {
                }
            }
        }
    }
}
