package app.launcher;

/**
 * The part that watches for apps being installed, updated or removed. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class PackageChangeMonitor {
}
