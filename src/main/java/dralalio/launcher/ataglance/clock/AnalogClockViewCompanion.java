package dralalio.launcher.ataglance.clock;

/** AnalogClockView's companion; it holds nothing. */
public final class AnalogClockViewCompanion {
}
