package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/** Yields a view and then every view below it, depth first. */
public final class AllViewsBlock {
    public final View view;
    public Object scope;

    public AllViewsBlock(View view, Object scope) {
        this.view = view;
        this.scope = scope;
    }

    public final void yieldAll(Collection out) {
        add(this.view, out);
    }

    private static void add(View view, Collection out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                add(group.getChildAt(i), out);
            }
        }
    }
}
