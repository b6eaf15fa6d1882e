package app.launcher;

/**
 * The second action of an onboarding tip card: it marks the card's step as done, so the card is
 * not shown again. kind picks the step: 0 calendar, 1 hide apps, 2 weather, 3 wellbeing opt-in,
 * 4 media section, 5 icon assistant, 6 link e-mail, 7 notifications (their bits in
 * OnboardingManager's flags). The hide apps tip's button then opens the hidden apps list, the
 * icon assistant tip's shows the assistant's sheet, the link e-mail tip's asks for the address and
 * signs in with it, the notification tip's turns the previews on (and, without notification access,
 * asks for it).
 */
public final class SkipCallback implements BiAction {
    private static final long[] STEP_FLAGS = {1L, 8L, 1024L, 2048L, 8192L, 32768L, 65536L, 16L};

    public final int kind;
    public final OnboardingManager host;

    public SkipCallback(int kind, OnboardingManager host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object event, Object view) {
        host.setOnboardingFlag(true, STEP_FLAGS[kind]);
        // The hide apps tip's "Hide apps" goes on to the hidden apps list, as Settings > Hidden apps does once the step is done.
        if (kind == 1) new HideAppsScreen((ReportSink) host.executor, host, (HiddenAppsStore) org.koin.java.KoinJavaComponent.get(HiddenAppsStore.class),
                (AppListUpdater) org.koin.java.KoinJavaComponent.get(AppListUpdater.class)).show();
        // The icon assistant tip's "Learn more" shows the icon assistant sheet (ActionDispatcher2 1): its switch turns the assistant on or off, its row opens the icon settings page.
        if (kind == 5) {
            android.content.Context context = ((android.view.View) view).getContext();
            IconAssistantController controller = new IconAssistantController((AssistantPreferences) org.koin.java.KoinJavaComponent.get(AssistantPreferences.class),
                    context.getText(dralalio.launcher.R.string.reset_individual_icons_button_enable_icon_assistant), context.getText(dralalio.launcher.R.string.icon_assistant_benefit));
            ((ReportSink) host.executor).post(new ActionDispatcher2(1, controller, (IconAssistantHost) () -> IconSettingsSheet.open((androidx.appcompat.app.AppCompatActivity) context)));
        }
        // The link-email tip's "Learn more" asks for the address that keeps the purchase safe, then signs in with it and
        // the store's purchase (CaseLambda 9, the e-mail sign-in sheet), which tells how the account server answered.
        if (kind == 6) {
            android.content.Context context = ((android.view.View) view).getContext();
            java.util.List<com.android.billingclient.api.Purchase> purchases = ((BillingManager) org.koin.java.KoinJavaComponent.get(BillingManager.class)).getPurchases();
            String token = purchases.isEmpty() ? null : purchases.get(0).getPurchaseToken();
            ((ReportSink) host.executor).post(scope -> {
                DialogScope dialog = (DialogScope) scope;
                dialog.setTitle(context.getText(dralalio.launcher.R.string.account_please_enter_email));
                DialogSheetUtils.addTextInput(dialog, null, null, null, 0, android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                        null, null, (Callback) (sheet, email) -> {
                            dialog.dismiss();
                            ((ReportSink) host.executor).post(new CaseLambda(org.koin.java.KoinJavaComponent.get(SignInRequest.class), email, token, 9));
                            return UnitValue.INSTANCE;
                        }, null, 1495);
                return UnitValue.INSTANCE;
            });
        }
        // The notification tip's "Enable" turns the previews on (the notifications sheet's "Notification previews" switch).
        if (kind == 7) host.preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).apply();
        // The previews need notification access: without it the tip asks for it (the notification onboarding).
        NotificationSettings notificationSettings = kind == 7 ? (NotificationSettings) org.koin.java.KoinJavaComponent.get(NotificationSettings.class) : null;
        if (notificationSettings != null && !notificationSettings.isListenerAllowed()) {
            ((ReportSink) host.executor).post(new OnboardingDialogAction(new SettingsState(notificationSettings), 1));
        }
        return UnitValue.INSTANCE;
    }
}
