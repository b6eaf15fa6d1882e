/*
 * Runs one of two actions picked at construction: popping the back stack of a FragmentManager, or
 * calling a supplied function with this object as its argument. The mode field picks the branch in
 * run and target holds the matching object, so the two must stay paired.
 */
package app.launcher;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class BackCallback extends BaseTask2 {
    /**
     * 0 means target is a FragmentManager and 1 means it is a Function1; run casts target by this
     * value.
     */
    public final int mode;
    public final Object target;

    public BackCallback(FragmentManager fragmentManager) {
        super(false);
        this.mode = 0;
        this.target = fragmentManager;
    }

    public BackCallback(boolean z, Function1 actionFunction) {
        super(z);
        this.mode = 1;
        this.target = actionFunction;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The fragment back stack takes the press: its top entry is popped at once.
                ((FragmentManager) obj).popBackStackImmediate();
                break;
            // Mode 1 lands here, as does any mode other than 0; the function receives this
            // instance itself as its argument.
            default:
                ((Function1) obj).invoke(this);
                break;
        }
    }
}
