package dralalio.launcher.ataglance;

import java.util.Collections;
import java.util.List;

/**
 * The basic styles drawn in a downloadable (remote) font, which a migrated legacy font id is
 * matched against. The built-in catalogue's basic styles (DefaultsHolder) are listed by
 * ClockStyles.basicStyles; no further ones ship, so the list is empty and a legacy font id is left
 * unmigrated.
 */
public final class RemoteFontStyles {
    public static final List<BasicStyle.Serialized> styles = Collections.emptyList();

    private RemoteFontStyles() {
    }
}
