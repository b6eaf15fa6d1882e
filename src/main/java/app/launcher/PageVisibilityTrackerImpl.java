package app.launcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Keeps the page the home screen shows; the page is cleared when the screen it is attached to goes. */
public final class PageVisibilityTrackerImpl implements PageVisibilityTracker, DefaultLifecycleObserver {
    private Page visiblePage;

    @Override
    public Page getVisiblePage() {
        return this.visiblePage;
    }

    public void setVisiblePage(Page page) {
        this.visiblePage = page;
    }

    public void attach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        this.visiblePage = null;
    }
}
