package app.launcher;

import android.view.View;

/** What a pending transition operation acts on (a fragment): its view, null before it has one. */
public interface OperationTarget {
    View getView();
}
