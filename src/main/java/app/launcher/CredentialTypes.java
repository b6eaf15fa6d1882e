package app.launcher;

import java.util.Collections;
import java.util.Set;

/** Sets of credential providers or types; an empty set of allowed providers allows any provider. */
public final class CredentialTypes {
    public static final Set EMPTY = Collections.emptySet();
    public static final Set DEFAULT = EMPTY;

    private CredentialTypes() {
    }
}
