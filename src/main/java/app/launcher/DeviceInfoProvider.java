package app.launcher;

/**
 * The part that tells about the device the launcher runs on. Nothing in the tree calls a member of
 * it, so it has none.
 */
public class DeviceInfoProvider {
}
