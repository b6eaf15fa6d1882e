package app.launcher;

import android.content.Context;

import dralalio.launcher.util.exception.DecException;

/** Helpers shared by the import tasks. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /**
     * The decoder of imported user data for the key source. The key is withheld from this build,
     * so the decoder fails every decode with DecException.
     */
    public static DataDecoder createDecoder(Context context, Object keySource) {
        return data -> {
            throw new DecException("The user data key is not available", null);
        };
    }
}
