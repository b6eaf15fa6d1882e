package app.launcher;

import androidx.lifecycle.Observer;

/** Hears each new value of observed data. */
public interface DataObserver extends Observer<Object> {
}
