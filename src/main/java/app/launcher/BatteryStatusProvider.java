package app.launcher;

/**
 * The part that tells the battery's charge and whether it is charging. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class BatteryStatusProvider {
}
