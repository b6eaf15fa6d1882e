/*
 * Lays out a view by passing its four edges to ViewBoundsApi.setLeftTopRightBottom. The first
 * NoSuchMethodError clears the static flag, after which layoutView does nothing for every
 * instance.
 */
package app.launcher;

import android.view.View;

public class ViewLayoutCompat extends ViewLayoutBase {
    public static boolean useNativeLayout = true;

    @Override // app.launcher.ViewLayoutBase
    public void layoutView(View view, int left, int top, int right, int bottom) {
        if (useNativeLayout) {
            try {
                ViewBoundsApi.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                useNativeLayout = false;
            }
        }
    }

    public ViewLayoutCompat(int i) {
        super(i);
    }
}
