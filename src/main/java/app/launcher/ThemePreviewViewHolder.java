package app.launcher;

import android.view.View;

/** The holder of a theme preview row; its root view's context gives the colours the row is tinted with. */
public final class ThemePreviewViewHolder extends Item {
    public final View rootView;

    public ThemePreviewViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
