package app.launcher;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Handles the back key for one screen: the newest enabled callback goes first, and with none
 * left, onBack decides whether the key is consumed.
 */
public class BackDispatcher {
    public final Function0 onBack;
    public final ArrayList callbacks;

    public BackDispatcher(Function0 onBack) {
        this.onBack = onBack;
        this.callbacks = new ArrayList();
    }

    public final void addCallback(OnBackPressedCallback callback) {
        this.callbacks.add(callback);
    }

    /** One back press; returns whether something handled it. */
    public final boolean dismiss() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            OnBackPressedCallback callback = (OnBackPressedCallback) this.callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return Boolean.TRUE.equals(this.onBack.invoke());
    }

    public final void clear() {
        this.callbacks.clear();
    }

    /** Detaches every callback from this and from any other dispatcher it was added to. */
    public final void unregister() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            ((OnBackPressedCallback) this.callbacks.get(i)).remove();
        }
        this.callbacks.clear();
    }
}
