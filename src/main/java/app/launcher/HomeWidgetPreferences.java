/*
 * Fills a settings dialog when invoked with a DialogScope, and the constructor that ran fixes
 * which of two sheets it builds. Variant 0 fills an at-a-glance preview dialog with a widget
 * preview and a refresh action. Variant 1 lists home widget entries for the clock, calendar,
 * weather, custom widgets, moving the widget, the media player and the battery. Both variants read
 * from and hand actions to the shared SettingsCoordinator. The compact flag decides where icons
 * come from and which extra entries appear.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

public final class HomeWidgetPreferences implements Function1 {
    // 0: at-a-glance preview dialog, 1: home widget sheet
    public final int variant;
    public final SettingsCoordinator settings;
    public final boolean compact;

    /**
     * The two constructors differ only in parameter order: (settings, compact) gives variant 0 and
     * (compact, settings) gives variant 1.
     */
    public HomeWidgetPreferences(SettingsCoordinator settings, boolean compact) {
        this.variant = 0;
        this.settings = settings;
        this.compact = compact;
    }

    public HomeWidgetPreferences(boolean compact, SettingsCoordinator settings) {
        this.variant = 1;
        this.compact = compact;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object ctx) {
        switch (variant) {
            case 0: {
                // The apply argument must match the variant: a DialogScope here, a
                // DialogScope in the default branch, or the cast throws.
                DialogScope hostDialog = (DialogScope) ctx;

                SettingsCoordinator items = settings;
                hostDialog.setTitle(hostDialog.context.getText(R.string.pref_show_battery));
                hostDialog.expanded = true;
                hostDialog.setContent(R.layout.dialog_content_at_a_glance_preview, new SheetNavigation(items, 1));
                // The preview is built from the coordinator's widget store and app drawer, and the
                // compact flag is passed straight through.
                DialogSheetUtils.addWidgetPreview(hostDialog, settings.widgetStore, settings.appDrawer, compact, null, new RefreshAction(items, null, 5), 24);
                return UnitValue.INSTANCE;
            }
            default: {
                DialogScope hostDialog = (DialogScope) ctx;

                SettingsCoordinator items = settings;
                // The home widget sheet hides the negative button; only this branch changes that
                // flag.
                hostDialog.showNegative = false;
                Context context = hostDialog.context;
                hostDialog.setTitle(context.getText(R.string.pref_category_home_widget), null);
                // In compact mode a hint message comes before any of the entries.
                if (compact) {
                    DialogSheetUtils.addMessageItem(hostDialog, context.getText(R.string.pref_category_home_widget_hint), false, 14);
                }
                // Each entry takes its icon from the dialog's createButton in compact mode and
                // from a ThemeIconCoroutine otherwise; the first argument is the item's string
                // key.
                DialogSheetUtils.addActionItem(hostDialog, "CLOCK_STYLE", context.getText(R.string.clock_style_dialog_title), null, compact ? hostDialog.createButton(R.drawable.ic_ip_act_clock) : new ThemeIconCoroutine(R.drawable.ic_ip_act_clock, null), new SheetNavigation(19, items), 468);
                // The calendar summary joins the home events label and the show date label through
                // the comma-concatenation format string.
                DialogSheetUtils.addActionItem(hostDialog, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", context.getText(R.string.pref_home_widget_calendar), context.getString(R.string.concatenation_comma, context.getString(R.string.pref_calendar_home_events), context.getString(R.string.pref_show_date)), compact ? hostDialog.createButton(R.drawable.ic_ip_act_calendar) : new ThemeIconCoroutine(R.drawable.ic_ip_act_calendar, null), new SheetNavigation(items, 6), 464);
                CharSequence weather = context.getText(R.string.pref_weather);
                String weatherSummary = DimenCompat.joinResourceStrings(context, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
                Object weatherIcon = compact ? hostDialog.createButton(R.drawable.ic_ip_act_sun) : new ThemeIconCoroutine(R.drawable.ic_ip_act_sun, null);
                SettingsToggleAction weatherAction = new SettingsToggleAction(items, 7);
                SettingsCoordinator weatherConfig = items;
                // Weather shows as on only when its preference is set (default false) and the
                // widget store's calendar state is enabled; a stored true with a disabled calendar
                // state still shows off.
                boolean enabledWeather = weatherConfig.preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((DefaultWidgetStore) weatherConfig.widgetStore).getCalendarState().enabled;
                DialogSheetUtils.addOptionItem(hostDialog, "KEY_WEATHER", weather, weatherSummary, weatherIcon, weatherAction, enabledWeather, 288);
                DialogSheetUtils.addActionItem(hostDialog, "KEY_WIDGETS", context.getText(R.string.pref_custom_widget_add), null, compact ? hostDialog.createButton(R.drawable.ic_ip_act_widget) : new ThemeIconCoroutine(R.drawable.ic_ip_act_widget, null), new WidgetAction(items, compact, 0), 468);
                DialogSheetUtils.addActionItem(hostDialog, "KEY_MOVE_HOME_WIDGET", context.getText(R.string.pref_move_home_widget), null, compact ? hostDialog.createButton(R.drawable.ic_ip_act_unfold_more) : new ThemeIconCoroutine(R.drawable.ic_ip_act_unfold_more, null), new WidgetAction(items, compact, 1), 468);
                SettingsCoordinator items2 = items;
                SettingsCoordinator mediaSettings = items2;
                // Notification access is read once, then used both to gate the media player toggle
                // and inside its IconShapeUpdater handler.
                boolean notificationsEnabled = ((NotificationSettings) mediaSettings.notificationSettings).isEnabled();
                CharSequence playerTitle = context.getText(R.string.pref_media_player);
                CharSequence playerSummary = context.getText(R.string.pref_media_player_summary);
                // Unlike weather and battery, the media player preference defaults to true, but
                // the toggle still shows off whenever notifications are disabled.
                boolean playerEnabled = mediaSettings.preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && notificationsEnabled;
                DialogSheetUtils.addOptionItem(hostDialog, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", playerTitle, playerSummary, null, new IconShapeUpdater(notificationsEnabled, items2, hostDialog), playerEnabled, 424);
                CharSequence batteryTitle = context.getText(R.string.pref_show_battery);
                SettingsCoordinator items3 = items2;
                // Battery uses the same gate as weather: its preference, which defaults to false,
                // and an enabled calendar state.
                boolean batteryEnabled = items3.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && ((DefaultWidgetStore) items3.widgetStore).getCalendarState().enabled;
                DialogSheetUtils.addOptionItem(hostDialog, "dralalio.launcher.key.SHOW_BATTERY", batteryTitle, null, null, new SettingsToggleAction(items3, 8), batteryEnabled, 300);
                // Only the non-compact sheet adds a divider followed by the favorites and settings
                // shortcuts.
                if (!compact) {
                    hostDialog.addDivider();
                    DialogSheetUtils.addActionItem(hostDialog, "KEY_EDIT_FAVORITES", context.getText(R.string.app_options_edit_favorites), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_star, null), new SheetNavigation(items3, 0), 468);
                    DialogSheetUtils.addActionItem(hostDialog, "KEY_SETTINGS_BUTTON", context.getText(R.string.pref_title), null, new ThemeIconCoroutine(R.drawable.ic_ip_act_settings, null), new SheetNavigation(18, items3), 468);
                    // The pro entry takes its title and summary from getGift(2, true) and appears
                    // only while the calendar state is not enabled.
                    if (!((DefaultWidgetStore) items3.widgetStore).getCalendarState().enabled) {
                        ProLabels gift = ((AppDrawerImpl) items3.appDrawer).getGift(2, true);
                        DialogSheetUtils.addActionItem(hostDialog, "KEY_NIAGARA_PRO", gift.title, gift.summary, new ThemeIconCoroutine(R.drawable.ic_ip_act_niagara_pro, null), new GiftAction(7, gift), 464);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
