package app.launcher;

import androidx.fragment.app.FragmentManager;

/**
 * Keeps the FRAGMENT layer of the observer's module in step with the back stack: present while the
 * back stack holds an entry.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ActivityStateObserver observer;
    public final FragmentBackStack backStack;

    public BackStackListener(ActivityStateObserver observer, FragmentBackStack backStack) {
        this.observer = observer;
        this.backStack = backStack;
    }

    @Override
    public void onBackStackChanged() {
        EmptyModule module = (EmptyModule) observer.target;
        if (backStack.backStackSize() > 0) {
            module.activeStates.add(ScreenLayer.FRAGMENT);
        } else {
            module.activeStates.remove(ScreenLayer.FRAGMENT);
        }
        module.refresh();
    }
}
