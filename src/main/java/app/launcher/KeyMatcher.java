package app.launcher;

/** Tells whether a stored key stands for a given key. */
public final class KeyMatcher {
    private KeyMatcher() {
    }

    public static boolean matches(String candidate, Object key) {
        return candidate == null ? key == null : candidate.equals(key);
    }
}
