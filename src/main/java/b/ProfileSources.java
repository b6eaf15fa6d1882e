package b;

import app.launcher.ProfileSource;

/** Helpers of the profile source. */
public final class ProfileSources {
    private ProfileSources() {
    }

    /** Adds the listener once; only a DefaultProfileSource keeps listeners. */
    public static void addListener(ProfileSource source, Object listener) {
        DefaultProfileSource profiles = (DefaultProfileSource) source;
        if (!profiles.listeners.contains(listener)) {
            profiles.listeners.add(listener);
        }
    }
}
