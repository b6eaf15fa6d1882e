/*
 * Keeps a ChipGroup's selection tracker in step with its children. A Chip added directly to the
 * group is registered by id, and a removed one is unregistered. Every add or remove event is then
 * passed on to an optional delegate listener. The tracker's chip map and checked-id set are the
 * shared state changed here.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // The tracker's map is keyed by view id, so a chip without one (View.NO_ID, -1) gets a
            // generated id before it is stored.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            SelectionTracker groupManager = chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            ((HashMap) groupManager.chipMap).put(Integer.valueOf(chip.getId()), chip);
            // A chip that is already checked is reported now, because the internal listener set
            // below only sees later changes.
            if (chip.isChecked()) {
                groupManager.onChipChecked(chip);
            }
            chip.setInternalOnCheckedChangeListener(new ComponentWrapper(groupManager));
        }
        // The delegate gets every event, including those for non-Chip children and other parents.
        ViewGroup.OnHierarchyChangeListener listener = this.delegate;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            SelectionTracker groupManager = chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            groupManager.getClass();
            // The listener is detached before the id entries are dropped, so the removed chip
            // stops reporting to the tracker.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) groupManager.chipMap).remove(Integer.valueOf(chip.getId()));
            ((HashSet) groupManager.checkedIds).remove(Integer.valueOf(chip.getId()));
        }
        ViewGroup.OnHierarchyChangeListener listener = this.delegate;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
