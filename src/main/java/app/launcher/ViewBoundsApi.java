package app.launcher;

import android.view.View;

/** Sets a view's bounds in one platform call. */
public final class ViewBoundsApi {
    private ViewBoundsApi() {
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
