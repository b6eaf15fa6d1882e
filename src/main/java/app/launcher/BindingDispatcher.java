/*
 * Builds the launcher's Koin module and provides small callbacks, all through one Function1 whose
 * behavior is fixed by the kind number given at construction. Kind 0 receives the Module being
 * built and registers the launcher's types in it. For many definitions it passes a new
 * BindingDispatcher of another kind to ContextKeys.registerDefinition, and that callback later
 * appends one extra type key to the definition's secondary types. Kind 18 starts a Startable, and
 * kinds 19 to 21 fill a DialogScope with a title, text and buttons taken from string resources.
 * Every branch returns UnitValue.INSTANCE.
 */
package app.launcher;

import kotlinx.serialization.json.Json;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.icon.IconShape;

import b.ContextKeys;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Implements the raw Function1, so invoke takes and returns Object and each branch casts its
 * argument to the type its kind expects. A target of the wrong type for a kind throws
 * ClassCastException at that cast, before any change is made.
 */
public final class BindingDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; being final, a dispatcher's behavior cannot change after
     * construction.
     */
    public final int kind;

    /**
     * No range check is made here, so an unexpected kind shows its effect only when invoke runs.
     */
    public BindingDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind alone and keeps no state between calls, so the same instance can be
     * invoked many times; for kind 0 that would repeat every registration on the module it
     * receives.
     */
    @Override
    public Object invoke(Object target) {
        // Kind 0 registers the bindings, kinds 19 to 21 fill dialogs, the rest add a secondary type to a definition.
        switch (kind) {
            case 0: {
                // Each registration below builds a Binding2 from a ClassRef key, a null second
                // argument, a factory object and a trailing kind number, then either indexes it
                // directly or hands it to ActionDispatcher.createBinding.
                Module container = (Module) target;
                // Plain registrations use a TypeFactory and kind 1 (single), unlike the
                // graph-traversed entries below, which go through ActionDispatcher.createBinding first.
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(Database.class), null, new TypeFactory(12), 1)));
                // SettingsStore, IconCache and the other TypeFactory entries differ only in their
                // key and TypeFactory number, so adding a plain single means choosing a
                // TypeFactory number that matches the new key.
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(SettingsStore.class), null, new TypeFactory(11), 1)));
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(IconCache.class), null, new TypeFactory(13), 1)));
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(Json.class), null, new TypeFactory(14), 1)));
                // This entry is the only one registered as a FactoryInstanceFactory with kind 2, and its
                // factory is a SwitchedFunction built around a fresh context from
                // ContextKeys.createContext.
                container.indexPrimaryType(new FactoryInstanceFactory(Binding2.of(ClassRef.keyOf(ScopedService.class), null, new SwitchedFunction(20, ContextKeys.createContext()), 2)));
                // Android framework objects such as SharedPreferences and PackageManager are
                // registered as singles in the same way as the app classes, keyed by their
                // framework class.
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(SharedPreferences.class), null, new TypeFactory(15), 1)));
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(PackageManager.class), null, new TypeFactory(16), 1)));
                // Each graph entry pairs the container with the result of createBinding inside a
                // KoinDefinition; a null last argument to registerDefinition means no
                // BindingDispatcher callback is attached, so no secondary type is added by this
                // class.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(LauncherStore.class), null, new IdKey(30), 1), container)), null);
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(GdprConsentSyncer.class), null, new ComponentFactory3(3), 1), container)), null);
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(AnalyticsController.class), null, new ComponentFactory3(4), 1), container)), null);
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(PrefsStore.class), null, new IdKey(31), 1), container)), null);
                // The BindingDispatcher passed here runs kind 9 on this definition, adding
                // CompletionCallback to its items. Each kind number in this block must match a
                // case below that targets a BeanDefinition.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ConsentListener.class), null, new IdKey(20), 1), container)), new BindingDispatcher(9));
                // Matching numbers to cases: ConsentManager gets Marker through kind 10, and
                // CrashReporter on the next line gets IconShape through kind 11.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ConsentManager.class), null, new IdKey(21), 1), container)), new BindingDispatcher(10));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(CrashReporter.class), null, new IdKey(22), 1), container)), new BindingDispatcher(11));
                // AnalyticsEvent, like MetricsReporter and SuspendBody, uses a ComponentFactory3
                // as its factory and attaches no callback.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(AnalyticsEvent.class), null, new ComponentFactory3(6), 1), container)), null);
                // This entry is created and registered directly instead of through registerDefinition,
                // and its result is then passed to DefinitionBindingKt.bind with the
                // PurchaseCallback key.
                DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(PurchaseHandler.class), null, new IdKey(32), 1), container), null), ClassRef.keyOf(PurchaseCallback.class));
                // The user's purchases (PurchaseProvider), bound as their PurchaseSource by kind 25.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(PurchaseProvider.class), null, new ComponentFactory3(20), 1), container)), new BindingDispatcher(25));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ThemeLoader.class), null, new IdKey(33), 1), container)), null);
                // WidgetLoader's callback is kind 12, so besides gaining ThemeColors its
                // definition is flagged createdAtStart. That makes it the only definition in this
                // block that a BindingDispatcher marks for eager creation when Koin starts.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(WidgetLoader.class), null, new IdKey(23), 1), container)), new BindingDispatcher(12));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(NoteLoader.class), null, new IdKey(34), 1), container)), null);
                // ShelfLoader gains IconPackManager through kind 13, and ShortcutIndexImpl on the
                // next line becomes reachable by the ShortcutIndex key through kind 14.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ShelfLoader.class), null, new IdKey(24), 1), container)), new BindingDispatcher(13));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ShortcutIndexImpl.class), null, new IdKey(25), 1), container)), new BindingDispatcher(14));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(SuspendBody.class), null, new ComponentFactory3(10), 1), container)), null);
                // ProfileLoader gains ResourceProvider through kind 15, and PermissionRequester on
                // the next line gains PermissionHost through kind 16.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ProfileLoader.class), null, new IdKey(26), 1), container)), new BindingDispatcher(15));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(PermissionRequester.class), null, new IdKey(27), 1), container)), new BindingDispatcher(16));
                // ReminderSource and OnboardingQueue are plain TypeFactory singles placed between
                // graph entries; they get no secondary types.
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(ReminderSource.class), null, new TypeFactory(17), 1)));
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(OnboardingQueue.class), null, new TypeFactory(18), 1)));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ThemeUpdateScheduler.class), null, new IdKey(29), 1), container)), null);
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(FontPicker.class), null, new ComponentFactory(0), 1), container)), null);
                // ReportSink gains CollectorHost through kind 17.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ReportSink.class), null, new IdKey(28), 1), container)), new BindingDispatcher(17));
                // From here the callbacks run kinds 1 to 8 in order: MemoryManagerInstaller gains
                // VibrationHelper, IconLayoutLoader gains LayoutLoader, ClockSettings gains
                // ClockHost, ClockObserver gains ObserverMarker, WeatherLoader gains FontLoader,
                // ViewRenderer gains FeedbackRenderer, ActivityLoader gains AccountLoader and
                // ReportSender gains ReportSource.
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(MemoryManagerInstaller.class), null, new IdKey(12), 1), container)), new BindingDispatcher(1));
                // DispatchContext is indexed directly with TypeFactory(10), between the graph
                // entries for kinds 1 and 2.
                container.indexPrimaryType(new SingleInstanceFactory(Binding2.of(ClassRef.keyOf(DispatchContext.class), null, new TypeFactory(10), 1)));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(IconLayoutLoader.class), null, new IdKey(13), 1), container)), new BindingDispatcher(2));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ClockSettings.class), null, new IdKey(14), 1), container)), new BindingDispatcher(3));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ClockObserver.class), null, new IdKey(15), 1), container)), new BindingDispatcher(4));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(WeatherLoader.class), null, new IdKey(16), 1), container)), new BindingDispatcher(5));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ViewRenderer.class), null, new IdKey(17), 1), container)), new BindingDispatcher(6));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ActivityLoader.class), null, new IdKey(18), 1), container)), new BindingDispatcher(7));
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(MetricsReporter.class), null, new ComponentFactory3(1), 1), container)), null);
                ContextKeys.registerDefinition(new KoinDefinition(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.keyOf(ReportSender.class), null, new IdKey(19), 1), container)), new BindingDispatcher(8));
                // Returning the Unit singleton satisfies the Kotlin function contract for a
                // callback that has no result.
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Cases 1 to 17, 22 to 28 and the default share this shape and differ only in the
                // ClassRef key they append; case 12 also sets a flag.
                BeanDefinition binding = (BeanDefinition) target;
                // The list is not changed in place: CollectionUtils.plus combines the current
                // secondary types with the VibrationHelper key, and the result is written back
                // through setSecondaryTypes.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(VibrationHelper.class)));
                return UnitValue.INSTANCE;
            }
            case 2: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(LayoutLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 3: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ClockHost.class)));
                return UnitValue.INSTANCE;
            }
            case 4: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ObserverMarker.class)));
                return UnitValue.INSTANCE;
            }
            case 5: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(FontLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 6: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(FeedbackRenderer.class)));
                return UnitValue.INSTANCE;
            }
            case 7: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(AccountLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 8: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ReportSource.class)));
                return UnitValue.INSTANCE;
            }
            case 9: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(CompletionCallback.class)));
                return UnitValue.INSTANCE;
            }
            case 10: {
                BeanDefinition binding = (BeanDefinition) target;
                // Kind 10 is the callback given to ConsentManager in case 0, so Marker becomes one
                // of the keys it can be resolved by.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(Marker.class)));
                return UnitValue.INSTANCE;
            }
            case 11: {
                BeanDefinition binding = (BeanDefinition) target;
                // Kind 11 is attached to CrashReporter, and IconShape is the only key in this
                // switch imported from the icon package rather than referenced from this package.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(IconShape.class)));
                return UnitValue.INSTANCE;
            }
            case 12: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ThemeColors.class)));
                // Kind 12 is the only branch that also marks its definition created at start, after
                // adding ThemeColors. Keep the item added before this flag is set.
                binding.set_createdAtStart(true);
                return UnitValue.INSTANCE;
            }
            case 13: {
                BeanDefinition binding = (BeanDefinition) target;
                // Attached to ShelfLoader in case 0.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(IconPackManager.class)));
                return UnitValue.INSTANCE;
            }
            case 14: {
                BeanDefinition binding = (BeanDefinition) target;
                // Attached to ShortcutIndexImpl in case 0, exposing it under the ShortcutIndex key
                // as well.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ShortcutIndex.class)));
                return UnitValue.INSTANCE;
            }
            case 15: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ResourceProvider.class)));
                return UnitValue.INSTANCE;
            }
            case 16: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(PermissionHost.class)));
                return UnitValue.INSTANCE;
            }
            case 17: {
                BeanDefinition binding = (BeanDefinition) target;
                // Attached to ReportSink in case 0, the last of the callbacks numbered 9 to 17
                // that it passes.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(CollectorHost.class)));
                return UnitValue.INSTANCE;
            }
            // The only branch whose target is neither a definition nor a dialog: it casts to
            // Startable and calls start, and a second invocation calls start again.
            case 18: {
                ((Startable) target).start();
                return UnitValue.INSTANCE;
            }
            case 19: {
                // Builds a yes/no confirmation: a title, a message whose first paragraph is
                // styled, and two buttons.
                DialogScope dialog = (DialogScope) target;
                // All text in this branch is read from resources through the dialog's own context.
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.support_dialog_treat_google_accounts_as_one_question));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                StyleSpan styleSpan = new StyleSpan(1);
                // start is read before anything is appended, so on this new builder it is 0 and
                // the span set two lines down covers the warning text plus its newline; the
                // description appended after that falls outside the span.
                int start = builder.length();
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                builder.setSpan(styleSpan, start, builder.length(), 17);
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                // Wrapping the builder in a SpannedString gives setMessage an immutable copy that
                // keeps the span, so later edits to builder would not reach the dialog.
                DialogSheetUtils.setMessage(dialog, new SpannedString(builder), 6);
                // Yes goes through addPositiveAction and No through addButton, so the two buttons
                // are added by different DialogSheetUtils methods.
                DialogSheetUtils.addPositiveAction(dialog, context.getText(R.string.button_yes), null, false, false, null, 62);
                DialogSheetUtils.addButton(dialog, context.getText(R.string.button_no), null, 6);
                return UnitValue.INSTANCE;
            }
            case 20: {
                // Builds a thank-you sheet with three informational items, each made of a title, a
                // description and an icon button, followed by one contact button.
                DialogScope sheet = (DialogScope) target;
                Context context = sheet.context;
                // Unlike case 19, setTitle here takes a second argument, passed as null.
                sheet.setTitle(context.getText(R.string.support_dialog_thanks), null);
                // Each item gets its own new Object() as its first argument, so no two items share
                // that value even though nothing else holds a reference to it.
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context.getText(R.string.support_dialog_drafted_email), context.getText(R.string.support_dialog_drafted_email_description), sheet.createButton(R.drawable.ic_ip_act_mail), null, false, 880);
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context.getText(R.string.support_dialog_watch_inbox), context.getText(R.string.support_dialog_watch_inbox_description), sheet.createButton(R.drawable.ic_ip_act_eye), null, false, 880);
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context.getText(R.string.support_dialog_do_not_send_additional_emails), context.getText(R.string.support_dialog_do_not_send_additional_emails_description), sheet.createButton(R.drawable.ic_ip_act_prohibit), null, false, 880);
                // The contact button reuses the purchase_failed_button_contact string instead of a
                // support_dialog resource.
                DialogSheetUtils.addPrimaryButton(sheet, context.getText(R.string.purchase_failed_button_contact), null, 6);
                return UnitValue.INSTANCE;
            }
            case 21: {
                // Builds a yes/no question sheet with two informational items and a pair of
                // buttons.
                DialogScope sheet = (DialogScope) target;
                Context context = sheet.context;
                sheet.setTitle(context.getText(R.string.support_dialog_multiple_google_accounts_question), null);
                // Both items are added in the same way as in case 20, each with a fresh Object, a
                // title, a description and an icon created by the sheet.
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context.getText(R.string.support_dialog_multiple_google_accounts), context.getText(R.string.support_dialog_multiple_google_accounts_description), sheet.createButton(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 880);
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context.getText(R.string.support_dialog_past_purchases), context.getText(R.string.support_dialog_past_purchases_description), sheet.createButton(R.drawable.ic_ip_act_credit_card), null, false, 880);
                DialogSheetUtils.addPrimaryButton(sheet, context.getText(R.string.button_yes), null, 6);
                // No is added through the sheet's own addNegativeButton, unlike case 19, which
                // adds its No button through DialogSheetUtils.addButton.
                sheet.addNegativeButton(context.getText(R.string.button_no), null);
                return UnitValue.INSTANCE;
            }
            case 22: {
                BeanDefinition binding = (BeanDefinition) target;
                // Cases 22 to 28 follow the same append pattern, each with its own key; case 25 is
                // the only one of them that case 0 passes.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(TagLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 23: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ProfileSource.class)));
                return UnitValue.INSTANCE;
            }
            case 24: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(HistoryLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 25: {
                BeanDefinition binding = (BeanDefinition) target;
                // The PurchaseSource key is appended after any keys the definition already has.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(PurchaseSource.class)));
                return UnitValue.INSTANCE;
            }
            case 26: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(GroupLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 27: {
                BeanDefinition binding = (BeanDefinition) target;
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(BackupLoader.class)));
                return UnitValue.INSTANCE;
            }
            case 28: {
                BeanDefinition binding = (BeanDefinition) target;
                // ColorLoader is the highest-numbered explicit key; any larger kind falls to the
                // default branch.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(ColorLoader.class)));
                return UnitValue.INSTANCE;
            }
            // Catches every kind not listed above, including negative values and values above 28.
            // Any such instance adds AppUpdateManager to a BeanDefinition target, so an unknown
            // kind fails only if target is not a BeanDefinition.
            default: {
                BeanDefinition binding = (BeanDefinition) target;
                // The AppUpdateManager key is appended in the same way as in the numbered cases,
                // so a stray kind quietly adds this type to whatever definition it is given.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(AppUpdateManager.class)));
                return UnitValue.INSTANCE;
            }
        }
    }
}
