/*
 * Bundles twenty small coroutine lambda bodies for settings, dialog and theme screens into one
 * SuspendLambda class, and switchIndex picks which body runs. A configured instance keeps its
 * captured values in target and receiver. Each call to invoke builds a fresh instance with the
 * same index and copies those values across. Where the body needs it, invoke then places the
 * call's dialog scope, screen host or view into receiver, and runs invokeSuspend at once.
 * invokeSuspend reads both slots for its index and acts, for example opening a link, copying text,
 * opening a system settings page or launching another coroutine. No body suspends, so each call
 * finishes before invoke returns, and every index except 16 returns the unit value.
 */
package app.launcher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Implements SettingsFunction's three-argument invoke; the constructors that carry an index always
 * pass arity 3 to SuspendLambda.
 */
public final class SettingsLambda extends SuspendLambda implements SettingsFunction {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchIndex;
    /**
     * Captured value the body acts on, such as an ArtistInformation, a controller or the text to
     * copy; its runtime type depends on switchIndex and is cast without checks, so a mismatched
     * value throws ClassCastException only when the body runs.
     */
    public Object target;
    /**
     * Holds a second captured value for indices 1, 2, 4, 11, 14, 18 and 19; for the other indices
     * it holds the per-call argument that invoke stores just before running the body.
     */
    public Object receiver;

    /**
     * Always selects index 16, the palette body, and passes arity n to SuspendLambda unchanged;
     * invoke's case 16 passes 3, and both slots start null until invoke fills them.
     */
    public SettingsLambda(int n, Continuation continuation) {
        super(n, continuation);
        this.switchIndex = 16;
    }

    /**
     * Used by bodies with one captured value; receiver stays null here and invoke sets it for the
     * bodies that need a per-call argument.
     */
    public SettingsLambda(Object object, Continuation continuation, int n) {
        super(3, continuation);
        this.switchIndex = n;
        this.target = object;
    }

    /**
     * Used by bodies with two captured values; those bodies ignore invoke's dialog, screen and
     * view arguments and use only its continuation.
     */
    public SettingsLambda(Object object, Object object2, Continuation continuation, int n) {
        super(3, continuation);
        this.switchIndex = n;
        this.receiver = object;
        this.target = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.switchIndex) {
            case 0: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                // The dialog scope is kept because the body needs its Context to start the browser
                // intent.
                SettingsLambda lambda = new SettingsLambda((ArtistInformation) this.target, continuation, 0);
                lambda.receiver = dialogHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((Function1) this.receiver,
                        (ActionTarget) this.target, continuation, 1);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((Function1) this.receiver,
                        (ActionSource) this.target, continuation, 2);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((CharSequence) this.target, continuation, 3);
                lambda.receiver = dialogHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((PreferenceStore) this.receiver,
                        (AppInfo) this.target, continuation, 4);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ThemeShareController) this.target, continuation, 5);
                // Receiver is the clicked view, not the dialog, because the body hands that view
                // to the controller's view handler.
                lambda.receiver = view;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                ScreenHost screenHost = (ScreenHost) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ThemeShareController) this.target, continuation, 6);
                // Screen-hosted bodies take a ScreenHost as first argument instead of a
                // DialogScope.
                lambda.receiver = screenHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                ScreenHost screenHost = (ScreenHost) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ContactPreference) this.target, continuation, 7);
                lambda.receiver = screenHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ScreenHost screenHost = (ScreenHost) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((SettingsScreenController) this.target, continuation, 8);
                lambda.receiver = screenHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ViewClickHandler) this.target, continuation, 9);
                lambda.receiver = view;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((SettingsState) this.target, continuation, 10);
                lambda.receiver = view;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((OnboardingManager) this.receiver,
                        (View) this.target, continuation, 11);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ThemesActivityCompanionTarget) this.target, continuation, 12);
                lambda.receiver = dialogHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ScreenHost screenHost = (ScreenHost) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((String) this.target, continuation, 13);
                lambda.receiver = screenHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((CollectorHost) this.receiver,
                        (Context) this.target, continuation, 14);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((SettingsFunction) this.target, continuation, 15);
                lambda.receiver = dialogHost;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                ColorPalette palette = (ColorPalette) object;
                AnyconsPalettes anyconsPalettes = (AnyconsPalettes) object2;
                Continuation continuation = (Continuation) object3;
                // The arity constructor fixes index 16; both slots are then set from this call's
                // arguments rather than copied from captured state, because this body captures
                // nothing.
                SettingsLambda lambda = new SettingsLambda(3, continuation);
                lambda.receiver = palette;
                lambda.target = anyconsPalettes;
                // Unlike every other branch, the result of invokeSuspend is returned, so the
                // caller receives the ColorData rather than the unit value.
                return lambda.invokeSuspend(UnitValue.INSTANCE);
            }
            case 17: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((ClickTarget) this.target, continuation, 17);
                lambda.receiver = view;
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                SettingsLambda lambda = new SettingsLambda((WidgetHost) this.receiver,
                        (WidgetItem) this.target, continuation, 18);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                DialogScope dialogHost = (DialogScope) object;
                View view = (View) object2;
                Continuation continuation = (Continuation) object3;
                // Any index outside 0 to 18 lands here and builds an index-19 lambda, which
                // invokeSuspend handles in its default branch.
                SettingsLambda lambda = new SettingsLambda((dralalio.launcher.backup.widgets.WidgetBackupController) this.receiver,
                        (BackupWidgetEntry) this.target, continuation, 19);
                UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.switchIndex;
        UnitValue unit = UnitValue.INSTANCE;
        switch (index) {
            case 0: {
                DialogScope host = (DialogScope) this.receiver;
                ResultChecks.throwOnFailure(result);
                Context context = host.context;
                String url = ((ArtistInformation) this.target).websiteUrl;
                // startActivityOrShowToast gets null as its third argument here, whereas index 10
                // passes the clicked view.
                CompatUtils.startActivityOrShowToast(new Intent("android.intent.action.VIEW",
                        Uri.parse(url)), context, null);
                return unit;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                Function1 action = (Function1) this.receiver;
                // A null action turns this body into a no-op instead of a NullPointerException;
                // index 2 follows the same rule.
                if (action != null) {
                    action.invoke((ActionTarget) this.target);
                }
                return unit;
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                Function1 action = (Function1) this.receiver;
                if (action != null) {
                    action.invoke((ActionSource) this.target);
                }
                return unit;
            }
            case 3: {
                DialogScope host = (DialogScope) this.receiver;
                ResultChecks.throwOnFailure(result);
                Context context = host.context;
                CharSequence text = (CharSequence) this.target;
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT)
                        .show();
                return unit;
            }
            case 4: {
                ResultChecks.throwOnFailure(result);
                ((SettingsScreenModel) (PreferenceStore) this.receiver).viewModel
                        .onSettingsChanged((AppInfo) this.target);
                return unit;
            }
            case 5: {
                View view = (View) this.receiver;
                ResultChecks.throwOnFailure(result);
                ((ViewClickHandler) ((ThemeShareController) this.target).viewHandler)
                        .handle(view);
                return unit;
            }
            case 6: {
                ScreenHost host = (ScreenHost) this.receiver;
                ResultChecks.throwOnFailure(result);
                ((OnboardingVisibility) host.getSettingsStore()).settingsStore = null;
                ThemeShareController controller = (ThemeShareController) this.target;
                // launch returns at once, so the ThemeShareLambda runs in the controller's scope
                // after this body has already returned the unit value.
                CoroutineBuilders.launch(controller.scope, null,
                        0, new ThemeShareLambda(controller, null, 0), 3);
                return unit;
            }
            case 7: {
                ScreenHost host = (ScreenHost) this.receiver;
                ResultChecks.throwOnFailure(result);
                // The event is logged before the mail is sent, so it is recorded even if sendEmail
                // throws.
                AnalyticsLogger.log(AnalyticsEvent.Companion,
                        "pref_contact_via_mail");
                MailDispatcher dispatcher = ((ContactPreference) this.target).dispatcher;
                Context context = host.getContext();
                // The subject comes from the mail_subject resource formatted with a fixed version
                // string; the body text is empty.
                dispatcher.sendEmail(context,
                        context.getString(R.string.mail_subject, "1.16.11"), "", null);
                return unit;
            }
            case 8: {
                ScreenHost screenHost = (ScreenHost) this.receiver;
                ResultChecks.throwOnFailure(result);
                SettingsScreenController controller = (SettingsScreenController) this.target;
                // The screen host from this call is passed into the launched lambda, which runs in
                // the controller's scope after this body returns.
                CoroutineBuilders.launch(controller.scope, null, 0,
                        new ScreenActionLambda(controller, screenHost, null, 23), 3);
                return unit;
            }
            case 9: {
                View view = (View) this.receiver;
                ResultChecks.throwOnFailure(result);
                ((ViewClickHandler) this.target).handle(view);
                return unit;
            }
            case 10: {
                View view = (View) this.receiver;
                ResultChecks.throwOnFailure(result);
                // The state's value is read on each click, so the body uses whichever
                // NotificationSettings the state holds at that moment.
                NotificationSettings settings = (NotificationSettings) ((SettingsState) this.target).value;
                Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                SettingsIntents.addHighlightKey(intent, "notification_badging");
                // Uses the settings object's own context to start the intent, and passes the
                // clicked view where index 0 passes null.
                CompatUtils.startActivityOrShowToast(intent, settings.context, view);
                AnalyticsLogger.log(AnalyticsEvent.Companion,
                        "notif_badging_dialog_positive");
                return unit;
            }
            case 11: {
                ResultChecks.throwOnFailure(result);
                ((OnboardingManager) this.receiver).setOnboardingFlag(true, 262144L);
                ThemesActivityCompanion.launchThemesFromView(ThemesActivity.Companion, (View) this.target, 6);
                return unit;
            }
            case 12: {
                DialogScope dialogHost = (DialogScope) this.receiver;
                ResultChecks.throwOnFailure(result);
                ThemesActivityCompanionTarget companionTarget = (ThemesActivityCompanionTarget) this.target;
                // The launched DialogSubmitLambda receives both the companion target and this
                // dialog scope and runs after this body has returned.
                CoroutineBuilders.launch(companionTarget.scope,
                        null, 0, new DialogSubmitLambda(companionTarget, dialogHost, null, 21), 3);
                return unit;
            }
            case 13: {
                ScreenHost host = (ScreenHost) this.receiver;
                ResultChecks.throwOnFailure(result);
                Context context = host.getContext();
                String text = (String) this.target;
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT)
                        .show();
                return unit;
            }
            case 14: {
                ResultChecks.throwOnFailure(result);
                CollectorHost collectorHost = (CollectorHost) this.receiver;
                Context context = (Context) this.target;
                // A new listener that captures the host and the context is built on every click
                // and handed to the collector's onSettingsChanged.
                SettingsListener listener = new SettingsChangeListener(21, collectorHost, context);
                ((SettingsCollector) collectorHost).onSettingsChanged(listener);
                return unit;
            }
            case 15: {
                DialogScope dialogHost = (DialogScope) this.receiver;
                ResultChecks.throwOnFailure(result);
                View customView = dialogHost.customView;
                // A dialog built without a custom view fails here with IllegalArgumentException
                // before any view lookup.
                if (customView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                View view = customView.findViewById(R.id.edit_text_input_layout);
                // The text field is looked up inside the input layout, not the whole custom view,
                // so the edit_text id must sit within edit_text_input_layout.
                EditText text = (EditText) view.findViewById(R.id.edit_text);
                // The captured function receives the dialog, the layout and the field; the dialog
                // is dismissed only when it returns true and stays open when it returns false.
                if ((Boolean) ((SettingsFunction) this.target).invoke(dialogHost, view, text)) {
                    dialogHost.dismiss();
                }
                return unit;
            }
            case 16: {
                ColorPalette palette = (ColorPalette) this.receiver;
                AnyconsPalettes anyconsPalettes = (AnyconsPalettes) this.target;
                ResultChecks.throwOnFailure(result);
                // The palette's primary colour is passed separately, next to the full palette and
                // the Anycons palettes, to build the returned ColorData.
                return new ColorData(palette.primaryColor, palette, anyconsPalettes);
            }
            case 17: {
                View view = (View) this.receiver;
                ResultChecks.throwOnFailure(result);
                ((ViewClickHandler) ((ClickTarget) this.target).handler)
                        .handle(view);
                return unit;
            }
            case 18: {
                ResultChecks.throwOnFailure(result);
                WidgetListener listener = ((WidgetHost) this.receiver).listener;
                WidgetItem item = (WidgetItem) this.target;
                ((WidgetCallback) listener).invoke(item, false);
                return unit;
            }
            default:
                ResultChecks.throwOnFailure(result);
                ((dralalio.launcher.backup.widgets.WidgetBackupController) this.receiver).listener
                        .onWidgetSelected((BackupWidgetEntry) this.target);
                return unit;
        }
    }
}
