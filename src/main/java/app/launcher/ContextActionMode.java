/*
 * An action mode that shows its title, subtitle and custom view in an ActionBarContextView and
 * reports menu events to an ActionModeCallback. Setters and getters pass straight through to that
 * view. invalidate asks the callback to update the menu, refreshMenu also notifies the view's
 * presenter listener, and item clicks go to the callback's delegate. The public fields
 * contextView, context, callback and menu are not set in this class, so they must be assigned
 * before any method is called.
 */
package app.launcher;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.SupportMenuInflater;

public final class ContextActionMode extends ActionModeBase implements ActionModeContract {
    public ActionBarContextView contextView;
    public Context context;
    public boolean finished;
    /**
     * Held weakly so that the mode does not keep the view alive; getCustomView returns null once
     * the view has been collected or if none was set.
     */
    public WeakReference customViewRef;
    public ActionModeCallback callback;
    public MenuBuilder menu;

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.mTitleOptional;
    }

    @Override
    public final void refreshMenu(MenuBuilder menuBuilder) {
        // The callback updates the menu first, so the presenter listener's onChanged then sees the
        // updated items.
        invalidate();
        ActionBarContextView actionBarContextView = this.contextView;
        ContextViewListener contextViewListener = actionBarContextView.mActionMenuPresenter;
        if (contextViewListener != null) {
            contextViewListener.onChanged();
        }
    }

    @Override
    public final void invalidate() {
        this.callback.onInvalidate(this, this.menu);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // Updates the inherited flag and the view together so that both report the same value.
        this.titleOptional = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The callback's delegate must be an ActionItemHandler, or this cast throws.
        return ((ActionItemHandler) this.callback.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call creates a new inflater that uses the context view's own context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void finish() {
        // The finished flag makes repeated calls harmless: onFinished reaches the callback at most
        // once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onFinished(this);
    }
}
