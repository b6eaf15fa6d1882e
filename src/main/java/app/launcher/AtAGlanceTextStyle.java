/*
 * Extends the at-a-glance style with an enabled flag, a label and an info value, and exposes the
 * serialized companion as a constant.
 */
package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.AtAGlanceStyle$Serialized$Companion;

public interface AtAGlanceTextStyle extends AtAGlanceStyle {
    final AtAGlanceStyle$Serialized$Companion Companion = AtAGlanceStyle$Serialized$Companion.INSTANCE;

    public boolean isEnabled();

    public String getLabel();

    public AtAGlanceInfo getInfo();
}
