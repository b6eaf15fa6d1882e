package app.launcher;

/** The configuration sent to the at-a-glance view: the uuid of the style it draws with. */
public final class AtAGlanceConfiguration {
    public final String styleUuid;

    public AtAGlanceConfiguration(String styleUuid) {
        this.styleUuid = styleUuid;
    }

    @Override
    public String toString() {
        return "AtAGlanceConfiguration(styleUuid=" + styleUuid + ")";
    }
}
