package app.launcher;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A full-screen fragment of the launcher: it reads its arguments when created, sets up its views
 * when they exist, and takes the back key through its dispatcher while shown.
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** Handles the back key while this fragment is shown; null leaves it to the activity. */
    public BackDispatcher getDispatcher() {
        return null;
    }

    public void readArguments(Bundle savedState) {
    }

    public void onViewCreated(View view) {
        setUpViews(view);
    }

    public void setUpViews(View rootView) {
    }

    /** Brings the state kept for reporting up to date; called when the fragment stops. */
    public void syncPlaybackState() {
    }

    /** Sends what the screen recorded; called when the fragment is destroyed. */
    public void reportPlaybackEvents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onStop() {
        syncPlaybackState();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        reportPlaybackEvents();
        super.onDestroy();
    }
}
