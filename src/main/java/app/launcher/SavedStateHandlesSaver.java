/*
 * Keeps a Bundle of saved state for a set of handles. restoreState merges the state already held
 * with what the owner hands back under the provider key. saveState rebuilds a bundle from that
 * state plus each handle's own non-empty bundle. The restored flag makes restoreState run once per
 * save cycle, since saveState clears it.
 */
package app.launcher;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SavedStateHandlesSaver implements StateProvider {
    public final ComponentController owner;
    public final Lazy handlesProvider;
    public boolean restored;
    public Bundle savedState;

    public SavedStateHandlesSaver(ComponentController owner, final Wrapper wrapper) {
        this.owner = owner;
        this.handlesProvider = LazyKt.lazy(new StateLambda(6, wrapper));
    }

    public void restoreState() {
        if (!restored) {
            final Bundle consumeRestoredStateForKey = this.owner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            final Bundle source = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            final Bundle savedState = this.savedState;
            if (savedState != null) {
                source.putAll(savedState);
            }
            // Merged after the held state, so restored keys replace held ones with the same name.
            if (consumeRestoredStateForKey != null) {
                source.putAll(consumeRestoredStateForKey);
            }
            this.savedState = source;
            this.restored = true;
            // Reading the lazy value forces the handles provider to be created now.
            SavedStateHandles value = (SavedStateHandles) this.handlesProvider.getValue();
        }
    }

    @Override
    public Bundle saveState() {
        final Bundle source = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        final Bundle savedState = this.savedState;
        if (savedState != null) {
            source.putAll(savedState);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) ((SavedStateHandles) this.handlesProvider.getValue()).handles.entrySet()) {
            final String s = (String) entry.getKey();
            final Bundle saveState = ((SavedStateSource) ((HandleEntry) entry.getValue()).ref.holder).saveState();
            // Empty handle bundles are skipped, so an older entry under that key from savedState
            // survives.
            if (!saveState.isEmpty()) {
                source.putBundle(s, saveState);
            }
        }
        this.restored = false;
        return source;
    }
}
