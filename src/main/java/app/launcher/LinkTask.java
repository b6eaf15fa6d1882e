package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A deferred job chosen by kind: 3 draws the bitmap through the matrix onto the canvas it is
 * given; 8 opens the link in the browser from the context.
 */
public final class LinkTask implements Function1, FlingUpdateListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public LinkTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 3:
                ((Canvas) arg).drawBitmap((Bitmap) this.first, (Matrix) this.second, null);
                return Unit.INSTANCE;
            default:
                LinkOpener.open((Context) this.first, (String) this.second);
                return Unit.INSTANCE;
        }
    }

    /** Kind 2: a fling on the view ran past an edge and its spring takes over: draw the next frame. */
    public final void onOverScroll(float velocity) {
        ((android.view.View) this.first).postInvalidateOnAnimation();
    }
}
