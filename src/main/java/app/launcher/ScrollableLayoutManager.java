package app.launcher;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list layout that tells where its laid-out rows stand. */
public class ScrollableLayoutManager extends LinearLayoutManager {
    public ScrollableLayoutManager(Context context) {
        super(context);
    }

    /** The view laid out at the adapter position, null when it is not laid out. */
    public final View findViewAt(int position) {
        return findViewByPosition(position);
    }

    /** The view's top edge inside the list. */
    public static int topOf(View view) {
        return view.getTop();
    }

    /** The view's bottom edge inside the list. */
    public static int bottomOf(View view) {
        return view.getBottom();
    }
}
