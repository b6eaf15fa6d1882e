package app.launcher;

/** Describes the kind of device the app runs on. */
public interface DeviceProfile {
}
