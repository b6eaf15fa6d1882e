package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The certificate pins that an HTTP client checks hosts against; DEFAULT_EXTRA pins none.
 */
public final class ExtraOptions {
    public static final ExtraOptions DEFAULT_EXTRA = new ExtraOptions(Collections.emptyList());
    public final List pins;

    public ExtraOptions(List pins) {
        this.pins = pins;
    }
}
