package app.launcher;

import java.util.Arrays;

/**
 * Guards the theme-file key: (version, legacy) of the theme-file encryption. The key is withheld
 * from this build, so the only key there is is the empty one, and a key equals this check when it
 * is that withheld placeholder (all zero bytes); the import then refuses.
 */
public final class KeyCheck {
    public final int version;
    public final boolean legacy;

    public KeyCheck(int version, boolean legacy) {
        this.version = version;
        this.legacy = legacy;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof byte[]) {
            for (byte b : (byte[]) other) {
                if (b != 0) {
                    return false;
                }
            }
            return true;
        }
        return other instanceof KeyCheck && ((KeyCheck) other).version == version && ((KeyCheck) other).legacy == legacy;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {version, legacy});
    }
}
