package app.launcher;

import androidx.lifecycle.LifecycleOwner;

/** Something with a lifecycle that screens attach to. */
public interface LifecycleHost extends LifecycleOwner {
}
