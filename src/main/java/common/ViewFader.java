package common;

import android.view.View;

import app.launcher.ThemeEditorFragment;

/** Dims views while the user works on the view under them, and fades them back after (the theme editor's dimView). */
public final class ViewFader {
    private ViewFader() {
    }

    public static void fade(View view, boolean hide) {
        ThemeEditorFragment.Companion.dimView(view, hide);
    }
}
