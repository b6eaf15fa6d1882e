package app.launcher;

import android.content.Context;

/** Builds a settings screen: the root one on a context, or one nested in its parent under a key. */
public class PrefGroup extends PreferenceScreen {
    public PrefGroup(Context context) {
        super(context, "");
    }

    public PrefGroup(PrefGroup parent, String key) {
        super(parent.context, key);
    }

    public PreferenceScreen build() {
        return this;
    }
}
