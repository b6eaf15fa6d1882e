package app.launcher;

/** The icon assistant dialog's state: its settings and the master switch's texts. */
public class IconAssistantController {
    public final AssistantSettings settings;
    public final CharSequence toggleTitle;
    public final CharSequence toggleSummary;

    public IconAssistantController(AssistantSettings settings, CharSequence toggleTitle, CharSequence toggleSummary) {
        this.settings = settings;
        this.toggleTitle = toggleTitle;
        this.toggleSummary = toggleSummary;
    }
}
