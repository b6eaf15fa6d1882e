package app.launcher;

import dralalio.launcher.ataglance.BasicStyle;
import java.util.Collections;
import java.util.List;

/**
 * The built-in basic styles drawn in a downloadable font, which an old remote-font clock setting is
 * matched against. In its plainest form the catalogue holds none (a built-in style's font is the
 * current font set's), so such a setting finds no match and is left as it is.
 */
public final class RemoteFontStyles {
    public static final List<BasicStyle.Serialized> styles = Collections.emptyList();

    private RemoteFontStyles() {
    }
}
