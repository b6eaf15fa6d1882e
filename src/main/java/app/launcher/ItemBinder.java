package app.launcher;

import android.view.View;

/** Puts a widget stack element's content into the element's root view. */
public interface ItemBinder {
    void attach(View root);
}
