package app.launcher;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function0;

/**
 * Hears the result of the studio update's video screen: a tap on "try it out" counts as
 * accepted, any other as dismissed.
 */
public final class StudioAction implements FragmentResultListener {
    public final Function0 onDismissed;
    public final StudioUpdateChangelogItem entry;
    public final Function0 onAccepted;

    public StudioAction(Function0 onDismissed, StudioUpdateChangelogItem entry, Function0 onAccepted) {
        this.onDismissed = onDismissed;
        this.entry = entry;
        this.onAccepted = onAccepted;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (result.getBoolean("hasTappedOnTryItOut")) {
            onAccepted.invoke();
        } else {
            onDismissed.invoke();
        }
    }
}
