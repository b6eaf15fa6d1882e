package dralalio.launcher.ataglance;

import java.util.Collections;
import java.util.List;

/**
 * The basic styles drawn in a downloadable (remote) font, which a migrated legacy font id is
 * matched against. The built-in catalogue ships in its plainest form and names no remote font, so
 * the list is empty and such a legacy font is left unmigrated.
 */
public final class RemoteFontStyles {
    public static final List<BasicStyle.Serialized> styles = Collections.emptyList();

    private RemoteFontStyles() {
    }
}
