package app.launcher;

/** The features that the vendor's server turns on or off. */
public class RemoteFeatureManager {
}
