/*
 * Packs one of two deferred jobs into a Runnable whose six final fields are reused by both. The
 * first constructor stores four parallel lists and a count for pairing views with transition
 * names. The second stores a request, result code, exception, payload and map for a callback. run
 * switches on mode, which is set by whichever constructor was used, so the casts there match what
 * that constructor stored.
 */
package app.launcher;

import androidx.core.view.ViewCompat;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

// Mode 0 sets transition names on pairs of views; mode 1 delivers a request result to its callback.
public final class DeferredViewUpdate implements Runnable {

    public final Object primaryValues;
    public final Serializable extra;
    public final Object secondaryValues;
    public final Object extraMap;
    public final int count;
    public final int mode;

    /**
     * The four lists are read by index up to count, so each must hold at least count elements or
     * run throws IndexOutOfBoundsException.
     */
    public DeferredViewUpdate(int count, ArrayList allFrom, ArrayList allFrom2, ArrayList allFrom3, ArrayList allFrom4) {
        this.mode = 0;
        this.count = count;
        this.primaryValues = allFrom;
        this.extra = allFrom2;
        this.secondaryValues = allFrom3;
        this.extraMap = allFrom4;
    }

    public DeferredViewUpdate(RequestInfo requestInfo, int code, Exception exc, byte[] data, Map map) {
        this.mode = 1;
        this.primaryValues = requestInfo;
        this.count = code;
        this.extra = exc;
        this.secondaryValues = data;
        this.extraMap = map;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // With count 2, indices 0 and 1 each rename one view from the first list and one
                // from the third, using names from the second and fourth lists.
                for (int index = 0; index < this.count; index++) {
                    View view = (View) ((ArrayList) this.primaryValues).get(index);
                    ArrayList arrayList = (ArrayList) this.extra;
                    String str = (String) arrayList.get(index);
                    WeakHashMap transitionNames = ViewTransitionNames.names;
                    ViewCompat.setTransitionName(view, str);
                    View view2 = (View) ((ArrayList) this.secondaryValues).get(index);
                    String str2 = (String) ((ArrayList) this.extraMap).get(index);
                    ViewCompat.setTransitionName(view2, str2);
                }
                break;
            // Any mode other than 0 lands here, and count carries the result code passed to the
            // callback.
            default:
                RequestInfo requestInfo = (RequestInfo) this.primaryValues;
                Exception exc = (Exception) this.extra;
                byte[] data = (byte[]) this.secondaryValues;
                ((ResponseCallback) requestInfo.callback).onResult(requestInfo.request, this.count, exc, data, (Map) this.extraMap);
                break;
        }
    }
}
