package dralalio.launcher.ataglance;

/**
 * The companion shared by the stored forms of the at-a-glance styles.
 */
public final class AtAGlanceStyle$Serialized$Companion {
    public static final AtAGlanceStyle$Serialized$Companion INSTANCE = new AtAGlanceStyle$Serialized$Companion();

    private AtAGlanceStyle$Serialized$Companion() {
    }
}
