package app.launcher;

/** Tells about the device the launcher runs on. */
public class DeviceInfoProvider {
}
