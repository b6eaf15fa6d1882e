/*
 * Builds one of two settings screens, help or themes, chosen by which constructor ran: each
 * constructor fixes mode, the key passed to super, and what extra and screenKey hold.
 * getPreferenceKey and buildScreen both switch on mode. buildScreen fills a PrefGroup under the
 * given parent with entries whose click handlers are action objects, builds the group, attaches
 * the resulting screen to parent and returns it.
 */
package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import de.Maxr1998.modernpreferences.preferences.CategoryHeader;

public final class HelpThemesScreen extends SettingsNode {
    // 0 builds the help screen, 1 builds the themes screen
    public final int mode;
    /**
     * Holds the HelpSource in help mode and the ThemeShareController in themes mode; it is typed
     * Object so one field serves both constructors.
     */
    public final Object extra;
    /**
     * Holds the string "help_dialog" in help mode, which getPreferenceKey returns, but the
     * IconShapeLoader in themes mode.
     */
    public final Object screenKey;

    public HelpThemesScreen(SettingsHost host, HelpSource source) {
        super(host, "KEY_SCREEN_HELP");
        this.mode = 0;
        this.extra = source;
        this.screenKey = "help_dialog";
    }

    /**
     * Themes-mode constructor; screenKey carries a loader here, which is why getPreferenceKey
     * never reads it for mode 1.
     */
    public HelpThemesScreen(SettingsHost host, ThemeShareController controller, IconShapeLoader loader) {
        super(host, "KEY_SCREEN_THEMES");
        this.mode = 1;
        this.extra = controller;
        this.screenKey = loader;
    }

    @Override
    public String getPreferenceKey() {
        // Any mode other than 0 falls to the fixed themes key, so screenKey is cast to String only
        // in help mode, where it really is a string.
        switch (mode) {
            case 0:
                return (String) screenKey;
            default:
                return "pref_screen_themes";
        }
    }

    @Override
    public PreferenceScreen buildScreen(SettingsActivity settings, PrefGroup parent) {
        // Callers must not add the returned screen to parent again, because both branches already
        // do.
        switch (mode) {
            case 0:
                PrefGroup help = new PrefGroup(parent, key);
                help.titleRes = R.string.pref_category_help;
                help.iconRes = R.drawable.ic_ip_act_help;
                help.accessConsiderateGroup = false;

                // The first entry of a chain is made with new; each later one comes from
                // addAndCreate, which receives the group, the previous entry and the next key.
                PrefEntry helpSelfHelpSection = new PrefEntry("KEY_HELP_HOW_TO");
                helpSelfHelpSection.titleRes = R.string.help_dialog_section_how_to_title;
                helpSelfHelpSection.summaryRes = R.string.help_dialog_section_how_to_description;
                helpSelfHelpSection.iconRes = R.drawable.ic_ip_cat_books;
                // HelpAction is shared with the external help page entry, and the two are told
                // apart by its second argument: 0 here, 1 there.
                helpSelfHelpSection.onClick = new HelpAction(this, 0);

                PrefEntry helpCommunitySection = LauncherHelpers.addAndCreate(help, helpSelfHelpSection, "KEY_HELP_COMMUNITY");
                helpCommunitySection.titleRes = R.string.help_dialog_section_community_title;
                helpCommunitySection.summaryRes = R.string.help_dialog_section_community_description;
                helpCommunitySection.iconRes = R.drawable.ic_ip_act_volunteer_activism;
                // LinkAction likewise takes 0 here and 1 for the mail entry.
                helpCommunitySection.onClick = new LinkAction(this, 0);

                PrefEntry helpProSection = LauncherHelpers.addAndCreate(help, helpCommunitySection, "KEY_HELP_PRO");
                helpProSection.titleRes = R.string.help_dialog_section_pro_help_title;
                helpProSection.summaryRes = R.string.help_dialog_section_pro_help_description;
                helpProSection.iconRes = R.drawable.ic_ip_act_niagara_pro;
                // FeatureAction receives a code and this node; the help screen passes 25 for Pro
                // help, 18 for feature requests and 21 for bug reports.
                helpProSection.onClick = new FeatureAction(25, this);

                // Invite a friend (ActionDispatcher2 2) with the rewards of the remote config; the
                // licence here tells no plan, so the inviter's reward is the one without Pro.
                PrefEntry helpInviteSection = LauncherHelpers.addAndCreate(help, helpProSection, "KEY_HELP_INVITE");
                helpInviteSection.titleRes = R.string.invite_a_friend;
                helpInviteSection.summaryRes = R.string.invite_dialog_share_launcher_description;
                helpInviteSection.iconRes = R.drawable.ic_ip_act_share;
                // The click handler builds a new InviteController from the activity and the
                // inherited settingsStore on every tap, and returns true to mark the click as
                // handled.
                helpInviteSection.onClick = (pref, holder) -> {
                    ActionRunner.run(settings, new ActionDispatcher2(2, new InviteController(settings, settingsStore), null));
                    return true;
                };

                PrefEntry helpFeatureRequestSection = LauncherHelpers.addAndCreate(help, helpInviteSection, "KEY_HELP_REQUEST_FEATURE");
                helpFeatureRequestSection.titleRes = R.string.help_dialog_section_feature_requests_title;
                helpFeatureRequestSection.summaryRes = R.string.help_dialog_section_feature_requests_description;
                helpFeatureRequestSection.iconRes = R.drawable.ic_ip_act_light_bulb;
                helpFeatureRequestSection.onClick = new FeatureAction(18, this);

                PrefEntry helpReportBugSection = LauncherHelpers.addAndCreate(help, helpFeatureRequestSection, "KEY_HELP_REPORT_BUG");
                helpReportBugSection.titleRes = R.string.help_dialog_section_bug_reports_title;
                helpReportBugSection.summaryRes = R.string.help_dialog_section_bug_reports_description;
                helpReportBugSection.iconRes = R.drawable.ic_ip_act_bug;
                helpReportBugSection.onClick = new FeatureAction(21, this);

                // The last entry of the chain is never passed to a later addAndCreate, so it is
                // added here directly.
                help.addEntry(helpReportBugSection);

                // The header is added after the first chain ends, so it comes before the external
                // entries.
                CategoryHeader toMailHeader = new CategoryHeader("KEY_HELP_CATEGORY_EXTERNAL");
                toMailHeader.setTitleRes(R.string.need_help_with_something_else);
                help.addEntry(toMailHeader);

                // A fresh chain starts after the header, so the header sits between the two groups
                // of entries.
                PrefEntry helpExternalHelpPageEntry = new PrefEntry("KEY_HELP_EXTERNAL_HELP_PAGE");
                helpExternalHelpPageEntry.titleRes = R.string.help_dialog_open_help_page_title;
                helpExternalHelpPageEntry.summaryRes = R.string.help_dialog_open_help_page_description;
                helpExternalHelpPageEntry.iconRes = R.drawable.ic_ip_act_help;
                helpExternalHelpPageEntry.onClick = new HelpAction(this, 1);

                PrefEntry helpMailSectionEntry = LauncherHelpers.addAndCreate(help, helpExternalHelpPageEntry, "KEY_HELP_CONTACT_VIA_MAIL");
                helpMailSectionEntry.titleRes = R.string.help_dialog_contact_support_title;
                helpMailSectionEntry.summaryRes = R.string.help_dialog_contact_support_description;
                helpMailSectionEntry.iconRes = R.drawable.ic_ip_act_mail;
                helpMailSectionEntry.onClick = new LinkAction(this, 1);

                help.addEntry(helpMailSectionEntry);

                PreferenceScreen builtHelpScreen = help.build();
                parent.addEntry(builtHelpScreen);

                return builtHelpScreen;
            default:
                // This themes branch is taken for mode 1 and for any other non-zero mode; it reads
                // neither extra nor screenKey.
                PrefGroup thmm = new PrefGroup(parent, key);
                thmm.titleRes = R.string.pref_themes;
                thmm.summaryRes = R.string.pref_category_look_summary_v2;
                thmm.iconRes = R.drawable.ic_ip_act_wide_brush;
                thmm.accessConsiderateGroup = false;

                PrefEntry createThemeEntry = new PrefEntry("KEY_CREATE_THEME");
                createThemeEntry.titleRes = R.string.pref_create_theme_title;
                createThemeEntry.summaryRes = R.string.pref_create_theme_summary;
                createThemeEntry.iconRes = R.drawable.ic_ip_act_plus_circle;
                // ThemeAction codes 28, 3, 2, 1 and 0 go to the create, edit-current, user,
                // predefined and community entries in that order.
                createThemeEntry.onClick = new ThemeAction(28, this);

                PrefEntry editCurrentThemeEntry = LauncherHelpers.addAndCreate(thmm, createThemeEntry, "KEY_EDIT_CURRENT_THEME");
                editCurrentThemeEntry.titleRes = R.string.pref_edit_current_theme_title;
                editCurrentThemeEntry.summaryRes = R.string.pref_edit_current_theme_summary;
                editCurrentThemeEntry.iconRes = R.drawable.ic_ip_act_edit;
                // Unlike its siblings, the edit-current action gets the SettingsActivity rather
                // than this node.
                editCurrentThemeEntry.onClick = new ThemeAction(3, settings);

                PrefEntry userThemesEntry = LauncherHelpers.addAndCreate(thmm, editCurrentThemeEntry, "KEY_USER_THEMES");
                userThemesEntry.titleRes = R.string.pref_user_themes_title;
                userThemesEntry.summaryRes = R.string.pref_user_themes_summary;
                userThemesEntry.iconRes = R.drawable.ic_ip_act_folder;
                userThemesEntry.onClick = new ThemeAction(2, this);

                PrefEntry predefinedThemesEntry = LauncherHelpers.addAndCreate(thmm, userThemesEntry, "KEY_PREDEFINED_THEMES");
                predefinedThemesEntry.titleRes = R.string.pref_predefined_themes_title;
                predefinedThemesEntry.summaryRes = R.string.pref_predefined_themes_summary;
                predefinedThemesEntry.iconRes = R.drawable.ic_ip_act_brush;
                predefinedThemesEntry.onClick = new ThemeAction(1, this);

                PrefEntry communityThemesEntry = LauncherHelpers.addAndCreate(thmm, predefinedThemesEntry, "KEY_COMMUNITY_THEMES");
                communityThemesEntry.titleRes = R.string.pref_community_themes_title;
                communityThemesEntry.summaryRes = R.string.pref_community_themes_summary;
                communityThemesEntry.iconRes = R.drawable.ic_ip_act_heart;
                communityThemesEntry.onClick = new ThemeAction(0, this);

                // Adds the final chain entry, as in the help branch.
                thmm.addEntry(communityThemesEntry);

                PreferenceScreen builtThemesScreen = thmm.build();
                parent.addEntry(builtThemesScreen);

                return builtThemesScreen;
        }
    }
}
