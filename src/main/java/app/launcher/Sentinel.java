/*
 * Marker whose instances all equal one another and share one hash derived from the Sentinel class
 * object.
 */
package app.launcher;

import java.util.Arrays;

public final class Sentinel implements Marker {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Sentinel;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {Sentinel.class});
    }
}
