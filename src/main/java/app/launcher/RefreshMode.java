package app.launcher;

/** How the icons are refreshed after an icon pack change: with the icon assistant correcting and restoring them, restoring only, or just redrawn. */
public enum RefreshMode {
    IA_AUTOCORRECT_AND_RESTORE,
    IA_AUTO_RESTORE,
    ONLY_REFRESH
}
