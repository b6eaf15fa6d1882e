package app.launcher;

import androidx.fragment.app.Fragment;
import java.util.ArrayDeque;

/** Hosts fragments and routes activity results back to the fragment that asked. */
public final class FragmentHost {
    /** Finds a hosted fragment by its who. */
    public interface FragmentStore {
        Fragment findFragmentByWho(String who);
    }

    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public final FragmentStore fragmentStore;

    public FragmentHost(FragmentStore fragmentStore) {
        this.fragmentStore = fragmentStore;
    }
}
