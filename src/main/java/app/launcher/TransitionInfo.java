/*
 * Mutable holder grouping the animator, listener, name, view, window id and transition of one view
 * transition. All fields start null and are assigned directly.
 */
package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public Animator animator;

    public TransitionListener listener;

    public String name;

    public View view;

    public WindowId windowId;

    public ViewTransition transition;

    public TransitionInfo() {
    }
}
