package dralalio.launcher.ataglance;

import app.launcher.AtAGlanceStyle;
import app.launcher.AtAGlanceTextStyle;
import app.launcher.LauncherHelpers;
import java.util.Collections;

/**
 * The style that shows no clock. It stores nothing but its fixed uuid, the one the clock
 * preferences migration selects when the clock was hidden.
 */
public final class NoClockStyle$Serialized implements AtAGlanceTextStyle {
    public static final String UUID = "D1E8BD54-4CA6-4B57-9089-72117E37053E";

    @Override
    public final String getUuid() {
        return UUID;
    }

    @Override
    public final AtAGlanceStyle.Descriptor descriptor() {
        return new AtAGlanceStyle.Descriptor("no_clock", null, Collections.emptyMap());
    }

    @Override
    public final boolean isEnabled() {
        return LauncherHelpers.isClockVisible(this);
    }

    /** The label the chosen style is stored under (the controller persists it): its uuid. */
    @Override
    public final String getLabel() {
        return UUID;
    }

    /** No clock, so no info to show. */
    @Override
    public final AtAGlanceInfo getInfo() {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoClockStyle$Serialized;
    }

    @Override
    public final int hashCode() {
        return UUID.hashCode();
    }

    @Override
    public final String toString() {
        return "Serialized(uuid=" + UUID + ")";
    }
}
