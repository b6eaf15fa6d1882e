package app.launcher;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The overlay items an animation put over a view; they leave the overlay when it ends. */
public class OverlayItems {
    public final ArrayList items = new ArrayList();
    public final WeakReference view;

    public OverlayItems(View view) {
        this.view = new WeakReference(view);
    }
}
