package app.launcher;

/**
 * The leisure-breaker page's tracker, as the container hands it out.
 */
public interface PageContext {
    /** Records whether the user joined the wellbeing initiative from the page's prompt. */
    void setParticipating(boolean joined);

    /** The initiative prompt's item: what joining shares (app usage tracking). */
    static void addOptions(DialogScope dialog) {
        android.content.Context context = dialog.context;
        DialogSheetUtils.addSelectableItem(dialog, new Object(), context.getText(dralalio.launcher.R.string.wellbeing_initiative_v2_app_usage_tracking_title), context.getText(dralalio.launcher.R.string.wellbeing_initiative_v2_app_usage_tracking_description), dialog.createButton(dralalio.launcher.R.drawable.ic_ip_act_sapling), null, false, 880);
    }

    /** The initiative prompt's closing note on the user's contribution. */
    static void addFooter(DialogScope dialog) {
        DialogSheetUtils.addMessageItem(dialog, dialog.context.getText(dralalio.launcher.R.string.wellbeing_initiative_contribution), true, 12);
    }
}
