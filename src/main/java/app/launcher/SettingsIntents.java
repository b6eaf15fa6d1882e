package app.launcher;

import android.content.Intent;
import android.os.Bundle;

/** Extras of intents that open the system settings. */
public final class SettingsIntents {
    private static final String EXTRA_FRAGMENT_ARG_KEY = ":settings:fragment_args_key";
    private static final String EXTRA_SHOW_FRAGMENT_ARGS = ":settings:show_fragment_args";

    private SettingsIntents() {
    }

    /** Asks the settings screen to scroll to and highlight the preference with this key. */
    public static void addHighlightKey(Intent intent, String key) {
        intent.putExtra(EXTRA_FRAGMENT_ARG_KEY, key);
        Bundle args = new Bundle();
        args.putString(EXTRA_FRAGMENT_ARG_KEY, key);
        intent.putExtra(EXTRA_SHOW_FRAGMENT_ARGS, args);
    }
}
