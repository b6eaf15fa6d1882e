/*
 * One View.OnClickListener serves many screens. The constructor stores a kind number, a target and
 * an argument, and onClick casts the target and argument to the types that kind expects before
 * running that one action. Most cases either call straight into the target's collaborators or
 * launch a coroutine on a scope the target owns. A target or argument of the wrong type for its
 * kind fails with ClassCastException only when the click happens, not at construction.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;
import common.CloseableUtils;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class ClickHandler2 implements View.OnClickListener {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * Parameters come in the order kind, target, argument, which is not the field order, so
     * callers must keep target second and argument third or the casts in onClick fail.
     */
    public ClickHandler2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // kind selects the click action and how target and argument are to be read
        int switchKey = kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (switchKey) {
            case 0:
                AccessDeniedActivity activity = (AccessDeniedActivity) target;
                TextView textView = (TextView) argument;
                AccessDeniedCompanion companion = AccessDeniedActivity.Companion;
                // The bridge is resolved from the activity's Koin scope on every click, and the
                // text view is handed to the coroutine that runs on the bridge's own scope.
                AccessBridgeImpl bridge = (AccessBridgeImpl) AndroidKoinScopeExtKt.getKoinScope(activity).get(ClassRef.resolve(AccessBridge.class), null, null);
                CoroutineBuilders.launch(bridge.scope, null, 0, new ActivityLaunchLambda(bridge, textView, null, 1), 3);
                return;

            case 1:
                AtAGlanceAdapter adapter = (AtAGlanceAdapter) target;
                StyleItem iWidget = (StyleItem) argument;
                CoroutineBuilders.launch(adapter.scope, null, 0, new LauncherSuspendLambda2(adapter, iWidget, null, 9), 3);
                return;
            case 2:
                AtAGlanceAdapter adapter2 = (AtAGlanceAdapter) target;
                ErrorPayload errorPayload = (ErrorPayload) argument;
                ErrorReporter errorReporter = adapter2.dialogManager;
                Throwable th = errorPayload.error;
                ((DialogErrorReporter) errorReporter).reportError(null, th);
                return;
            case 3:
                FlagHolder holder = (FlagHolder) target;
                FirstStartFragment firstStart = (FirstStartFragment) argument;
                // The enabled flag is set before any other work, so a second tap while onboarding
                // is finishing does nothing and consent and terms are saved only once.
                if (!holder.enabled) {
                    ((ViewRenderer) firstStart.getAnimationTimings()).invoke(view, true);
                    holder.enabled = true;
                    OnboardingArgs args = firstStart.args;
                    // Analytics consent defaults to true and follows the checkbox only in the
                    // compact layout, so the full layout always records consent as given.
                    boolean enable = true;
                    if (firstStart.compactLayout) {
                        MaterialCheckBox checkBox = firstStart.analyticsCheckBox;
                        enable = checkBox.isChecked();
                    }
                    args.completed = true;
                    TermsMigrationManager termsManager = args.termsManager;
                    termsManager.saveAcceptedVersion(termsManager.defaultTermsVersion);
                    ConsentManager consentManager = (ConsentManager) args.consent;
                    // Consent is reset before the new choice is stored, so no earlier value is
                    // left in place.
                    consentManager.resetConsent();
                    consentManager.setUserConsented(enable);
                    args.analytics.updateCollectionState(enable).addOnCompleteListener(new ConsentCallback(29, args));
                    SettingsSource settingsSource = (SettingsSource) args.settingsSource;
                    String iconPack = SettingsSource.fromValue(settingsSource.getPrefs()).value;
                    ((PrefsWriter) settingsSource.prefsWriter).putString("SelectedIconPack", iconPack);
                    CancellableJob cancellableJob = firstStart.viewModel.job;
                    // A null or finished job lets onboarding start at once; a job still running
                    // makes the start wait in a coroutine on the fragment's lifecycle scope.
                    if (cancellableJob == null || cancellableJob.isCompleted()) {
                        firstStart.startOnboarding();
                    } else {
                        BackgroundLifecycleScope scope = firstStart.lifecycleScope;
                        CoroutineBuilders.launch(scope, null, 0, new OnboardingLambda(0, null, firstStart), 3);
                    }
                }
                return;

            case 4:
                ChangelogVideoFragment prompt = (ChangelogVideoFragment) target;
                Context context = (Context) argument;
                // The tap is recorded on the fragment before settings opens, with the clicked view
                // passed to launchFrom.
                prompt.hasTappedTryItOut = true;
                SettingsActivity.Companion.launchFrom(context, view);
                return;

            case 5:
                WidgetStackAdapter selectable = (WidgetStackAdapter) target;
                BaseViewHolder viewHolder = (BaseViewHolder) argument;
                ViewType viewType = selectable.getItemAt(viewHolder);
                // A holder with no matching item is ignored and does not throw.
                if (viewType != null) {
                    viewType.onClick((SelectionState) selectable.host, viewHolder, view);
                }
                return;

            case 6:
                EditText editText = (EditText) target;
                editText.setText((String) argument);
                // Replaces all text with the given string and selects it, so the next typed key
                // overwrites the whole field.
                editText.selectAll();
                return;
            case 7:
                NavigationEntry entry = (NavigationEntry) target;
                HostBase host = (HostBase) argument;
                NavigationEntry parent = entry.getParent();
                // With a parent, current moves to the parent's parent, which is null when the
                // parent is a root; without a parent, current is left as it is. The host closes in
                // either case.
                if (parent != null) {
                    entry.current = parent.getParent();
                }
                host.close();
                return;
            case 8:
                PlanSheetHolder planHolder = (PlanSheetHolder) target;
                PurchasePlanSheet planSheet = (PurchasePlanSheet) argument;
                planHolder.controller.listener.onSelected(planSheet.tertiaryButton);
                return;

            case 9:
                BaseViewHolder viewHolder2 = (BaseViewHolder) target;
                ItemListAdapter itemListAdapter = (ItemListAdapter) argument;
                int adapterPosition = viewHolder2.getPosition();
                // A position of -1 is skipped; any other value is used directly as an index into
                // the adapter's item list.
                if (adapterPosition != -1) {
                    itemListAdapter.getItems().get(adapterPosition).onClick(itemListAdapter.selectionState, viewHolder2, view);
                }
                return;
            case 10:
                ArtistHost artistHost = (ArtistHost) target;
                TitledMessageBuilder titledMessageBuilder = (TitledMessageBuilder) argument;
                ((ViewRenderer) artistHost.renderer).invoke(artistHost.titleView, true);
                // The positive result is stored before the coroutine starts, so the work in the
                // coroutine runs with the dialog result already set.
                artistHost.dialogResult = DialogButton.POSITIVE;
                CoroutineBuilders.launch(artistHost.scope, null, 0, new BackgroundWorkLambda(artistHost, view, titledMessageBuilder, null, 25), 3);
                return;

            case 11:
                ThemeEditorFragment fragment = (ThemeEditorFragment) target;
                View anchor = (View) argument;
                ThemeEditorState themeState = (ThemeEditorState) fragment.themeStateLazy.getValue();
                // The error action holds the anchor view and the fragment; it is wrapped and
                // submitted to the theme state's dialog context rather than run here.
                ShowErrorAction showErrorAction = new ShowErrorAction(18, anchor, fragment);
                DialogContext dialogContext = themeState.dialogContext;
                ActionWrapper actionWrapper = new ActionWrapper(12, showErrorAction);
                ((ReportSink) dialogContext).submit(actionWrapper);
                return;
            case 12:
                Binding binding = (Binding) target;
                ResultValue resultValue = (ResultValue) argument;
                ResultCallback callback = binding.callback;
                if (callback != null) {
                    callback.onResult(resultValue);
                }
                return;
            case 13:
                ThemePreviewItem previewItem = (ThemePreviewItem) target;
                Binding binding2 = (Binding) argument;
                ArtistInformation artistInformation = previewItem.artistInfo;
                // Without artist information the click has no effect.
                if (artistInformation != null) {
                    ActionDispatcher.getResolvedState(binding2.sortOrder.key, new ActionDispatcher3(10, artistInformation));
                }
                return;
            case 14:
                PreviewHolder previewHolder = (PreviewHolder) target;
                Binding binding3 = (Binding) argument;
                Throwable th2 = previewHolder.loadError;
                // Only a holder that kept a load error reports anything; otherwise the click has
                // no effect.
                if (th2 != null) {
                    ((DialogErrorReporter) binding3.clockProvider).reportError(null, th2);
                }
                return;
            // Any kind outside 0 to 14, negative values included, lands here and launches the
            // error report task on a scope taken from the error state's payload.
            default:
                ErrorState errorState = (ErrorState) target;
                PvException pvException = (PvException) argument;
                CoroutineBuilders.launch(CloseableUtils.getCloseable(errorState.payload), null, 0, new ErrorReportTask(pvException, errorState, view, null), 3);
        }
    }
}
