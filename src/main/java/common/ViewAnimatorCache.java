package common;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

/** The fade running on each view, kept only while the view lives. */
public final class ViewAnimatorCache {
    public static final WeakHashMap<View, ViewPropertyAnimator> animators = new WeakHashMap<>();

    private ViewAnimatorCache() {
    }
}
