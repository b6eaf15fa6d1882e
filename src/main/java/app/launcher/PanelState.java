package app.launcher;

import android.view.View;

/** A window panel: its feature id, view and menu, and whether it is shown or animating. */
public final class PanelState {
    public int featureId;
    public View view;
    public PanelMenu menu;
    public boolean visible;
    public boolean animating;
}
