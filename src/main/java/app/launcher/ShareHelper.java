package app.launcher;

/** Hands content to other apps through the system share sheet. */
public final class ShareHelper {
}
