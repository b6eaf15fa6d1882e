/*
 * Each kind builds a different dialog on the passed DialogScope from string and layout resources.
 * It wires buttons, switches and dismiss actions to tasks that carry the same SettingsState. Kind
 * 1 and the default kind read the NotificationSettings in settings.value at build time, so the
 * switch state and button labels show the setting as it was when invoke ran. Every branch returns
 * UnitValue.INSTANCE, since a Function1 must return a value.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/**
 * Fills the DialogScope passed to invoke with one of four notification dialogs, chosen by kind.
 */
public final class OnboardingDialogAction implements Function1 {

    public final int kind;

    public final SettingsState settings;

    public OnboardingDialogAction(SettingsState settings, int i2) {
        this.kind = i2;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {

        // Any kind other than 0, 1 or 2 falls into the default branch, the cancellation dialog.
        switch (kind) {

            case 0:

                DialogScope dialogHost = (DialogScope) obj;
                Context context = dialogHost.context;

                // Kind 0 makes no setTitle call; its text comes from the legacy-access strings
                // passed to LauncherHelpers.setTextPair, and closing the dialog runs SettingsTask
                // variant 1.
                DialogSheetUtils.setMessage(dialogHost, LauncherHelpers.setTextPair(context, R.string.notification_onboarding_button_allow_notification_access, dialogHost, R.string.notification_onboarding_legacy_access_message), 6);
                dialogHost.setContentLayout(R.layout.dialog_content_enable_setting, new TimeZoneProvider(1));
                DialogSheetUtils.setPrimaryButton(dialogHost, context.getText(R.string.button_okay), null, false, false, null, 62);
                dialogHost.setDismissAction(new SettingsTask(settings, null, 1));
                break;


            case 1:

                DialogScope dialogHost2 = (DialogScope) obj;
                dialogHost2.setTitle(dialogHost2.context.getText(R.string.notification_onboarding_title));
                DialogSheetUtils.setMessage(dialogHost2, DimenCompat.getStringOrDefault$default(dialogHost2.context, R.string.concatenation_space, R.string.notification_onboarding_message, R.string.notification_access_note, null, null, 24), 6);
                SettingsState dotsSettings = settings;
                dialogHost2.setContentLayout(R.layout.dialog_content_home_screen_notifications, new SwitchedFunction(25, dotsSettings));
                // The switch starts from the current enabled flag, and the toggle task receives
                // that same boolean by value, so a change made after the dialog is built is not
                // seen by the task.
                NotificationSettings notificationSettings = (NotificationSettings) dotsSettings.value;
                dialogHost2.setSwitch(notificationSettings.isEnabled(), new ToggleSettingTask(notificationSettings.isEnabled(), dotsSettings, null, 4), new NotificationDotsSetup(dotsSettings, null, 1));
                break;

            case 2:

                DialogScope dialogHost3 = (DialogScope) obj;
                Context context3 = dialogHost3.context;

                dialogHost3.setTitle(context3.getText(R.string.notification_dots_enable_title_short));
                dialogHost3.setLinkedMessage(context3.getText(R.string.notification_dots_enable_text), "https://help.homescreen.example/article/131-enabling-notification-dots");
                SettingsState notificationDotsSettings = settings;
                // The change-settings button runs SettingsLambda variant 10; dismissing the dialog
                // instead runs SettingsTask variant 2.
                DialogSheetUtils.setPrimaryButton(dialogHost3, context3.getText(R.string.button_change_settings), null, false, false, new SettingsLambda(notificationDotsSettings, null, 10), 30);
                dialogHost3.setDismissAction(new SettingsTask(notificationDotsSettings, null, 2));
                break;

            default:

                DialogScope dialogHost4 = (DialogScope) obj;
                Context context2 = dialogHost4.context;

                DialogSheetUtils.setMessage(dialogHost4, LauncherHelpers.setTextPair(context2, R.string.notification_access_cancellation_title, dialogHost4, R.string.notification_access_cancellation_text), 6);
                SettingsState notificationAccessSettings = settings;
                NotificationSettings notificationSettings2 = (NotificationSettings) notificationAccessSettings.value;

                // Labels follow the current state: when enabled, the buttons read disable and keep
                // enabled; when disabled, they read keep disabled and enable. Only the primary
                // button runs SettingsTask variant 0; the other runs DialogTask.
                DialogSheetUtils.setPrimaryButton(dialogHost4, context2.getText(notificationSettings2.isEnabled() ? R.string.button_disable : R.string.button_keep_disabled), null, true, false, new SettingsTask(notificationAccessSettings, null, 0), 26);
                DialogSheetUtils.addButton(dialogHost4, context2.getText(((NotificationSettings) notificationAccessSettings.value).isEnabled() ? R.string.button_keep_enabled : R.string.button_enable), new DialogTask(3, 2, null), 2);
                break;
        }

        return UnitValue.INSTANCE;
    }
}
