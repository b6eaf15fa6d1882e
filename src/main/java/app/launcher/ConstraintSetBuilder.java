package app.launcher;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;
import java.util.Map;

/**
 * A constraint set whose entries are edited field by field: clone reads a layout's constraints
 * into constraintMap (by view id), applyTo writes them back and applies them to a layout.
 */
public final class ConstraintSetBuilder {
    public final HashMap<Integer, ConstraintEntry> constraintMap = new HashMap<>();
    private final ConstraintSet set = new ConstraintSet();

    public void clone(ConstraintLayout constraintLayout) {
        set.clone(constraintLayout);
        constraintMap.clear();
        for (int i = 0; i < constraintLayout.getChildCount(); i++) {
            int id = constraintLayout.getChildAt(i).getId();
            ConstraintSet.Constraint constraint = id == View.NO_ID ? null : set.getConstraint(id);
            if (constraint != null) {
                ConstraintEntry entry = new ConstraintEntry();
                entry.layout.readFrom(constraint.layout);
                constraintMap.put(id, entry);
            }
        }
    }

    /** The entry of a view, made when the view has none yet. */
    public ConstraintEntry getConstraint(int viewId) {
        ConstraintEntry entry = constraintMap.get(viewId);
        if (entry == null) {
            entry = new ConstraintEntry();
            constraintMap.put(viewId, entry);
        }
        return entry;
    }

    public void applyTo(ConstraintLayout constraintLayout) {
        for (Map.Entry<Integer, ConstraintEntry> entry : constraintMap.entrySet()) {
            ConstraintSet.Constraint constraint = set.getParameters(entry.getKey());
            if (constraint != null) entry.getValue().layout.writeTo(constraint.layout);
        }
        set.applyTo(constraintLayout);
    }
}
