package app.launcher;

/** Watches for apps being installed, updated or removed. */
public class PackageChangeMonitor {
}
