package app.launcher;

/**
 * Readiness of an icon pack, held by IconPackState once the pack has been looked at.
 */
public interface PackStatus {
}
