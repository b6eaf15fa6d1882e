package app.launcher;

import com.google.android.material.chip.Chip;

import java.util.HashMap;
import java.util.HashSet;

/** The chips of a chip group by id and the ids of the checked ones; in single selection one chip stays checked. */
public class SelectionTracker {
    public final HashMap chipMap = new HashMap();
    public final HashSet checkedIds = new HashSet();
    public boolean singleSelection;

    public final void onChipChecked(Chip chip) {
        Integer id = Integer.valueOf(chip.getId());
        if (!checkedIds.add(id) || !singleSelection) {
            return;
        }
        for (Object other : new HashSet(checkedIds)) {
            if (!id.equals(other)) {
                checkedIds.remove(other);
                Chip otherChip = (Chip) chipMap.get(other);
                if (otherChip != null) {
                    otherChip.setChecked(false);
                }
            }
        }
    }
}
