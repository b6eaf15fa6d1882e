package app.launcher;

import android.view.View;

/** The views of an expandable entry (LauncherAction 14): its header, tapped to expand, and its details. */
public final class ExpandableEntryViews {
    public final View headerLayout;
    public final View detailsLayout;

    public ExpandableEntryViews(View headerLayout, View detailsLayout) {
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
    }
}
