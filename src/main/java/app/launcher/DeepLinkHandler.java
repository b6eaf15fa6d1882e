package app.launcher;

/** Handles the launcher's deep links. */
public class DeepLinkHandler {
}
