package app.launcher;

/** Installs the app's on-demand feature modules. */
public class DynamicFeatureInstaller {
}
