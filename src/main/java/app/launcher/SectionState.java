package app.launcher;

/** The section a screen shows now (ProviderFactory kind 21: the secret commands' section). */
public final class SectionState {
    public IconSection section;

    public SectionState(IconSection section) {
        this.section = section;
    }
}
