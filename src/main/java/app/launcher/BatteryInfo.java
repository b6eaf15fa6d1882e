package app.launcher;

/**
 * The battery line of the at-a-glance info: the charge as text (text and label hold the same
 * string) and whether the device is charging.
 */
public final class BatteryInfo {
    public final boolean charging;
    public final String text;
    public final String label;

    public BatteryInfo(boolean charging, String text) {
        this.charging = charging;
        this.text = text;
        this.label = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryInfo)) return false;
        BatteryInfo info = (BatteryInfo) other;
        return charging == info.charging && text.equals(info.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + (charging ? 1 : 0);
    }
}
