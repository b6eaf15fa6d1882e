/*
 * Finds child views by id inside a BaseFragment's root view, which exists only while the fragment
 * has one; hasView reports whether a lookup can succeed.
 */
package app.launcher;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final BaseFragment fragment;

    public FragmentViewFinder(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    /**
     * Reads getView once, so the null check and the lookup see the same view; with no view it
     * throws IllegalStateException rather than returning null.
     */
    @Override
    public final View findView(int i) {
        BaseFragment baseFragment = this.fragment;
        View view = baseFragment.getView();
        if (view != null) {
            return view.findViewById(i);
        }
        throw new IllegalStateException("Fragment " + baseFragment + " does not have a view");
    }

    @Override
    public final boolean hasView() {
        return this.fragment.getView() != null;
    }
}
