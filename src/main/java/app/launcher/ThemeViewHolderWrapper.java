package app.launcher;

import android.view.View;

import dralalio.launcher.R;

/** The views of a theme preview list: its root view and the list inside it. */
public final class ThemeViewHolderWrapper {
    public final View view;
    public final View recycler;

    public ThemeViewHolderWrapper(View view) {
        this.view = view;
        this.recycler = view.findViewById(R.id.recycler_view);
    }
}
