// Stand-in for com.i.a.k.update, outside code no registry serves: a start hook called from the home
// activity's onCreate. What it does is unknown, so here it does nothing.
package com.i.a.k;

import android.app.Activity;

public final class update {
    public static void ok(Activity activity) {
    }
}
