package app.launcher;

import androidx.core.view.NestedScrollingParent2;

/** A parent that takes part in nested scrolling of its children. */
public interface NestedScrollBase extends NestedScrollingParent2 {
}
