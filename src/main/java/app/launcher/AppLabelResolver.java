package app.launcher;

/** Resolves the labels of apps. */
public class AppLabelResolver {
}
