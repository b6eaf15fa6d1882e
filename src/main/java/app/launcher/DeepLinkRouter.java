package app.launcher;

/** Routes deep links to their screens. */
public class DeepLinkRouter {
}
