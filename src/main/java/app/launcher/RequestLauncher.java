package app.launcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** A registered activity-result request: launch sends its input to the contract's activity. */
public class RequestLauncher {
    public final ActivityResultLauncher launcher;

    public RequestLauncher(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input, ActivityOptionsCompat options) {
        this.launcher.launch(input, options);
    }
}
