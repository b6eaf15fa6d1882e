/*
 * Fills one settings dialog or bottom sheet for a SettingsCoordinator on the DialogScope passed to
 * invoke, and the id fixed at construction picks which page. The pages are the calendar filter
 * dialog, the home-widget calendar and agenda sheets, the notification previews sheet, an
 * uninstall sheet and the notification summary sheet. Each row reads its current state from the
 * coordinator's preferences or settings objects. Its handler is a SettingsToggleAction,
 * SettingsNavigationAction or similar object bound to the same coordinator, and that object's own
 * id selects its reaction. Every page returns the unit value once the scope is filled.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import kotlin.jvm.functions.Function1;

public final class SettingsPageBuilder implements Function1 {
    /**
     * Page selector: ids 0 to 4 each have their own case, and any other value builds the
     * notification summary sheet.
     */
    public final int id;
    public final SettingsCoordinator coordinator;

    public SettingsPageBuilder(SettingsCoordinator settingsCoordinator, int i) {
        this.id = i;
        this.coordinator = settingsCoordinator;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        SettingsCoordinator settingsCoordinator = this.coordinator;
        // Each id fills a different settings dialog or bottom sheet.
        switch (this.id) {
            case 0:
                // Calendar filter dialog. Its content is the coordinator's calendar view for the
                // dialog's context, followed by a single keep-disabled button.
                DialogScope showDialog = (DialogScope) obj;
                showDialog.setTitle(showDialog.context.getText(R.string.pref_calendar_filter));
                showDialog.cancelable = true;
                DialogSheetUtils.addCustomView(showDialog, settingsCoordinator.calendarView(showDialog.context), false, 6);
                DialogSheetUtils.addButton(showDialog, showDialog.context.getText(R.string.button_keep_disabled), null, 6);
                return unitValue;
            case 1:
                DialogScope showActionBottomSheet = (DialogScope) obj;
                showActionBottomSheet.negativeItem = false;
                Context context = showActionBottomSheet.context;
                showActionBottomSheet.setTitle(context.getText(R.string.pref_home_widget_calendar), null);
                // The show-date toggle counts as on when the key has never been stored, because
                // its default is true.
                DialogSheetUtils.addOptionItem(showActionBottomSheet, "dralalio.launcher.key.SHOW_CALENDAR", context.getText(R.string.pref_show_date), context.getText(R.string.pref_calendar_agenda_launch_tip_short), null, new SettingsToggleAction(settingsCoordinator, 5), settingsCoordinator.prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true), 424);
                // Events appear switched on only when the stored preference, which defaults to
                // off, and the calendar manager's own enabled setting are both true. A calendar
                // that is disabled in the manager therefore never shows as on here.
                DialogSheetUtils.addOptionItem(showActionBottomSheet, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", context.getText(R.string.pref_calendar_home_events), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_event, null), new SettingsToggleAction(settingsCoordinator, 6), settingsCoordinator.prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && ((CalendarManager) settingsCoordinator.calendar).getSettings().enabled, 292);
                // Navigation action 5 opens the calendar filter from this sheet.
                DialogSheetUtils.addActionItem(showActionBottomSheet, "KEY_CALENDAR_FILTER", context.getText(R.string.pref_calendar_filter), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_filter, null), new SettingsNavigationAction(settingsCoordinator, 5), 340);
                return unitValue;
            case 2:
                DialogScope showActionBottomSheet2 = (DialogScope) obj;
                showActionBottomSheet2.negativeItem = false;
                Context context2 = showActionBottomSheet2.context;
                // Agenda sheet: an explanatory message comes first, then the same SHOW_CALENDAR
                // toggle and filter entry as the home-widget sheet, but with handler ids 2 and
                // without the tip text.
                showActionBottomSheet2.setTitle(context2.getText(R.string.pref_calendar_agenda_title), null);
                DialogSheetUtils.addMessageItem(showActionBottomSheet2, context2.getText(R.string.calendar_agenda_dialog_message), false, 14);
                DialogSheetUtils.addOptionItem(showActionBottomSheet2, "dralalio.launcher.key.SHOW_CALENDAR", context2.getText(R.string.pref_show_date), null, null, new SettingsToggleAction(settingsCoordinator, 2), settingsCoordinator.prefs.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true), 428);
                DialogSheetUtils.addActionItem(showActionBottomSheet2, "KEY_CALENDAR_FILTER", context2.getText(R.string.pref_calendar_filter), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_filter, null), new SettingsNavigationAction(settingsCoordinator, 2), 340);
                return unitValue;
            case 3:
                DialogScope showActionBottomSheet3 = (DialogScope) obj;
                Context context3 = showActionBottomSheet3.context;
                showActionBottomSheet3.setTitle(context3.getText(R.string.notifications), null);
                CharSequence text = context3.getText(R.string.pref_notification_previews);
                CharSequence text2 = context3.getText(R.string.notification_onboarding_title);
                LauncherIconLambda createButton = showActionBottomSheet3.createButton(R.drawable.ic_ip_act_message);
                // Rows on this sheet are keyed by the ints 0 and 1 rather than by preference
                // strings, and this row's switch mirrors the notification dots setting.
                DialogSheetUtils.addOptionItem(showActionBottomSheet3, 0, text, text2, createButton, new SettingsToggleAction(settingsCoordinator, 3), ((NotificationSettings) settingsCoordinator.itemState).isDotsEnabled(), 416);
                NotificationListener listenerInstance = NotificationListener.current();
                // A batcher is available only while a listener instance is running; a missing
                // listener leaves it null.
                NotificationBatcher notificationBatcher = listenerInstance != null ? listenerInstance.batcher : null;
                boolean enabled = ((NotificationSettings) settingsCoordinator.itemState).isSummaryEnabled();
                String nextArrivalText = notificationBatcher != null ? notificationBatcher.nextArrivalText() : null;
                // With a next-arrival text, the subtitle is the summary description and that text
                // joined through the middot resource. Without it, the subtitle is the description
                // alone.
                String stringCompat = nextArrivalText != null ? context3.getString(R.string.concatenation_middot, context3.getString(R.string.notification_summary_description), nextArrivalText) : context3.getString(R.string.notification_summary_description);
                CharSequence text3 = context3.getText(R.string.notification_summary);
                LauncherIconLambda createButton2 = showActionBottomSheet3.createButton(R.drawable.ic_ip_act_inbox);
                // The switch shows on only when a batcher exists and the summary setting is
                // enabled, so a stopped listener reads as off even when the setting is stored as
                // on.
                DialogSheetUtils.addOptionItem(showActionBottomSheet3, 1, text3, stringCompat, createButton2, new SettingsToggleAction(settingsCoordinator, 4), notificationBatcher != null && enabled, 416);
                return unitValue;
            case 4:
                DialogScope showActionBottomSheet4 = (DialogScope) obj;
                Context context4 = showActionBottomSheet4.context;
                // Uninstall sheet: a message, a contact row using navigation action 3, an
                // uninstall row using action 4, then a cancel button.
                showActionBottomSheet4.setTitle(context4.getText(R.string.uninstall_launcher), null);
                DialogSheetUtils.addMessageItem(showActionBottomSheet4, context4.getText(R.string.uninstall_launcher_text), false, 14);
                int i = 468;
                DialogSheetUtils.addActionItem(showActionBottomSheet4, 1, context4.getText(R.string.pref_contact_us), null, showActionBottomSheet4.createButton(R.drawable.ic_ip_act_mail), new SettingsNavigationAction(settingsCoordinator, 3), 468);
                DialogSheetUtils.addActionItem(showActionBottomSheet4, 2, context4.getText(R.string.app_options_uninstall), null, showActionBottomSheet4.createButton(R.drawable.ic_ip_act_delete), new SettingsNavigationAction(settingsCoordinator, 4), i);
                DialogSheetUtils.addCancelButton(showActionBottomSheet4);
                return unitValue;
            default:
                // Notification summary sheet, built for any id not matched above.
                DialogScope showActionBottomSheet5 = (DialogScope) obj;
                showActionBottomSheet5.negativeItem = false;
                Context context5 = showActionBottomSheet5.context;
                showActionBottomSheet5.setTitle(context5.getText(R.string.notification_summary), null);
                DialogSheetUtils.addMessageItem(showActionBottomSheet5, context5.getText(R.string.notification_summary_experimental_note), false, 14);
                // Both mode choices are added unselected and with no handler of their own.
                DialogSheetUtils.addSelectableItem(showActionBottomSheet5, 0, context5.getText(R.string.notification_summary_reduce_interruptions), context5.getText(R.string.notification_summary_reduce_interruptions_summary), showActionBottomSheet5.createButton(R.drawable.ic_ip_act_snooze), null, false, 880);
                DialogSheetUtils.addSelectableItem(showActionBottomSheet5, 1, context5.getText(R.string.notification_summary_no_missing_out), context5.getText(R.string.notification_summary_no_missing_out_summary), showActionBottomSheet5.createButton(R.drawable.ic_ip_act_urgent_message), null, false, 880);
                NotificationListener listenerInstance2 = NotificationListener.current();
                // Summary options need a running listener with access; otherwise offer to grant access.
                if (listenerInstance2 != null) {
                    Object settingsState = settingsCoordinator.itemState;
                    SharedPreferences prefs = settingsCoordinator.prefs;
                    // Without listener permission, control leaves both ifs and falls through to
                    // the access prompt at the end.
                    if (((NotificationSettings) settingsState).isListenerAllowed()) {
                        AppGroup notificationGroup = ((AppSettings2) settingsCoordinator.appSettings).notificationGroup;
                        // An empty group yields the select_apps plural for a quantity of 0.
                        // Otherwise the group's entries are mapped through
                        // DatabaseQueryDispatcher(15) and joined into one string.
                        String selectedApps = notificationGroup.isEmpty() ? context5.getResources().getQuantityString(R.plurals.select_apps, 0, 0) : CollectionUtils.joinToString(notificationGroup, null, null, null, new DatabaseQueryDispatcher(15), 31);
                        // The app chooser and the two batching toggles appear only while a batcher
                        // exists. Silent batching defaults to off, and excluding conversations
                        // defaults to on.
                        if (listenerInstance2.batcher != null) {
                            DialogSheetUtils.addActionItem(showActionBottomSheet5, 2, context5.getText(R.string.notification_summary_choose_apps), selectedApps, null, new NotificationAppsChooser(settingsCoordinator, showActionBottomSheet5), 472);
                            DialogSheetUtils.addOptionItem(showActionBottomSheet5, 3, context5.getText(R.string.notification_summary_include_silent), context5.getText(R.string.notification_summary_include_silent_summary), null, new SettingsToggleAction(settingsCoordinator, 0), prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false), 424);
                            DialogSheetUtils.addOptionItem(showActionBottomSheet5, 4, context5.getText(R.string.notification_summary_exclude_conversations), context5.getText(R.string.notification_summary_exclude_conversations_summary), null, new SettingsToggleAction(settingsCoordinator, 1), prefs.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true), 424);
                        }
                        // Enable buttons are added whether or not a batcher exists, with its
                        // presence passed as the first argument. The early return keeps the access
                        // prompt off a permitted listener's sheet.
                        showActionBottomSheet5.addEnableButtons(listenerInstance2.batcher != null, new b.SuspendLambdaImpl(settingsCoordinator, null, 12), new SummaryToggleAction(settingsCoordinator, listenerInstance2));
                        return unitValue;
                    }
                }
                // Reached when no listener instance is running or the listener lacks access; the
                // sheet then offers a button to grant notification access.
                DialogSheetUtils.setTitleAndAction(showActionBottomSheet5, context5.getText(R.string.notification_onboarding_button_allow_notification_access), new AllowAccessAction(settingsCoordinator, null, 9), 2);
                return unitValue;
        }
    }
}
