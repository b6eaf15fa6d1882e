package app.launcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * A fragment transaction of a ScreenManager whose animations and back stack entry are set as
 * fields, then applied on commit.
 */
public final class ScreenTransaction {
    public final ScreenManager manager;
    private final FragmentTransaction transaction;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public final boolean allowsAddToBackStack;
    public boolean backStackEnabled;
    public String name;

    public ScreenTransaction(ScreenManager manager) {
        this.manager = manager;
        this.transaction = manager.fragmentManager.beginTransaction();
        this.allowsAddToBackStack = transaction.isAddToBackStackAllowed();
    }

    public final Fragment createFragment(Bundle args, Class<? extends Fragment> fragmentClass) {
        Fragment fragment = manager.fragmentManager.getFragmentFactory()
                .instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
        fragment.setArguments(args);
        return fragment;
    }

    /** Op 1 adds the fragment to the container, any other op replaces what the container shows. */
    public final void replace(int containerId, Fragment fragment, String tag, int op) {
        transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    public final int commit() {
        if (backStackEnabled) {
            transaction.addToBackStack(name);
        }
        return transaction.commit();
    }
}
