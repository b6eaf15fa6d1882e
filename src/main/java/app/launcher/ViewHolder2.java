package app.launcher;

import android.view.View;

/** Holds views built for a root view; bind attaches them to it. */
public interface ViewHolder2 {
    void bind(View root);
}
