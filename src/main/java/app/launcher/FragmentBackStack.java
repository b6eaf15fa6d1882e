package app.launcher;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The home activity's fragment back stack: its size, and the listeners told of every change of it
 * (each a FragmentManager.OnBackStackChangedListener).
 */
public final class FragmentBackStack {
    public final FragmentManager fragmentManager;
    public final ArrayList backStackListeners = new ArrayList();

    public FragmentBackStack(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.addOnBackStackChangedListener(() -> {
            for (Object listener : new ArrayList(backStackListeners)) {
                ((FragmentManager.OnBackStackChangedListener) listener).onBackStackChanged();
            }
        });
    }

    public final int backStackSize() {
        return fragmentManager.getBackStackEntryCount();
    }
}
