package app.launcher;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a side sheet settling frame by frame (TaskRunnable 16): while its drag helper still moves
 * the sheet, the task is posted again; once it stops, the behavior ends in its target state.
 */
public class SheetDismissTask {
    public final Object behavior;
    public final View sheetView;
    /** Whether the task is posted and has not run yet. */
    public boolean pending;
    private final TaskRunnable runnable = new TaskRunnable(16, this);

    public SheetDismissTask(Object behavior, View sheetView) {
        this.behavior = behavior;
        this.sheetView = sheetView;
    }

    /** Posts the task for the sheet's next animation frame, once. */
    public void dismissSheet(View sheet) {
        if (!pending) {
            pending = true;
            ViewCompat.postOnAnimation(sheet, runnable);
        }
    }
}
