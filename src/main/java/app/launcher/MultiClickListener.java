package app.launcher;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listeners of several views in one class; kind picks the body. */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // 11: the hint chip of an unavailable wallpaper runs its action on the view it stands for.
            case 11:
            default:
                ((Function1) first).invoke(second);
        }
    }
}
