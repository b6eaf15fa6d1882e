package app.launcher;

/** Tells the battery's charge and whether it is charging. */
public class BatteryStatusProvider {
}
