package b;

import android.content.Context;

import app.launcher.NameProvider;

/** A theme preview binding to an icon pack known by its label (an Anycons style). */
public final class NamedIconPack implements NameProvider {
    public final String label;

    public NamedIconPack(String label) {
        this.label = label;
    }

    @Override
    public String getDisplayName(Context context) {
        return label;
    }

    @Override
    public String getId() {
        return label;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
