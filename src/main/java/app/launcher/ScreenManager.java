package app.launcher;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

/** An activity's fragment manager, as the screens it shows are opened and answered through. */
public final class ScreenManager {
    public final FragmentManager fragmentManager;

    public ScreenManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Delivers the results posted under key while owner is at least started. */
    public void setResultListener(String key, LifecycleOwner owner, FragmentResultListener listener) {
        fragmentManager.setFragmentResultListener(key, owner, listener);
    }
}
