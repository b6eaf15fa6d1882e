/*
 * Implements one Kotlin Function1 whose behaviour is picked by an integer step, so a single class
 * serves as many small callbacks: pattern-building steps for text and spannable builders, a Koin
 * module definition, dialog and sheet setups, and three value transforms. The pattern steps form a
 * tree: step 2 creates new StepAction instances for steps 3 to 7 and 11 to 19 and hands them to
 * PatternHelpers. Step 16 in turn nests steps 8 and 9, and step 15 nests step 10. Each branch
 * casts its argument to the type it needs, so a caller passing another type gets a
 * ClassCastException.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.WallpaperController;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;
import dralalio.launcher.theming.wallpaper.management.WallpaperStore;
import dralalio.launcher.theming.wallpaper.management.WallpaperSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

import b.ContextKeys;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

/**
 * Implements Function1 with raw types, so an instance can be passed wherever a Kotlin one-argument
 * function is expected, whatever its argument type.
 */
public final class StepAction implements Function1 {
    /**
     * Chooses the branch in invoke and is fixed at construction; any value outside 0 to 28 falls
     * to the default thank-you dialog.
     */
    public final int step;

    public StepAction(int i) {
        this.step = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for every branch that only mutates its argument; steps 24, 25 and 26
        // return computed values instead.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.step) {
            case 0:
                ((TextBuilder) obj).appendText("z");
                return unitValue;
            case 1:
                // Pairs the literal "Z" with a SurveyStepAction built for 23 through
                // PatternHelpers.appendField.
                PatternHelpers.appendField((TextBuilder) obj, "Z", new SurveyStepAction(23));
                return unitValue;
            case 2:
                SpannableBuilder builder = (SpannableBuilder) obj;
                // Each appendGroup call receives a one-element array of steps and a second
                // StepAction; here step 11 and step 16, which itself appends a FormatAction and a
                // nested group of steps 8 and 9.
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(11)}, new StepAction(16));
                // A DigitAction with argument 1 is appended directly, between the first and second
                // groups, while step 19 later uses argument 2.
                builder.appendAction(new ReferenceSerializer(new DigitAction(1)));
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(17)}, new StepAction(18));
                // All these calls mutate the same builder in sequence, so moving a call moves its
                // part relative to the others.
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(19)}, new StepAction(3));
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(4)}, new StepAction(5));
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(6)}, new StepAction(7));
                PatternHelpers.appendChar(builder, ' ');
                builder.appendSerialized(new ReferenceSerializer(new AmPmAction()));
                PatternHelpers.appendChar(builder, ':');
                builder.appendSerialized(new ReferenceSerializer(new ZoneAction()));
                // Step 12 appends ':' and then flushes the builder.
                PatternHelpers.appendField(builder, ":0", new StepAction(12));
                LauncherHelpers.appendLiteral(builder, " ");
                // Unlike the other groups, this one gets two steps, 13 and 14 (literals "UT" and
                // "Z"), with step 15 ("GMT" plus step 10) as the second argument.
                PatternHelpers.appendGroup(builder, new Function1[]{new StepAction(13), new StepAction(14)}, new StepAction(15));
                return unitValue;
            case 3:
                SpannableBuilder builder2 = (SpannableBuilder) obj;
                TextStyle style = TextStyle.DEFAULT;
                builder2.getClass();
                // Wraps a StyleAction for TextStyle.DEFAULT in a ReferenceSerializer before
                // appending it.
                builder2.appendAction(new ReferenceSerializer(new StyleAction(style)));
                return unitValue;
            case 4:
                PatternHelpers.appendChar((SpannableBuilder) obj, '-');
                return unitValue;
            case 5:
                PatternHelpers.appendChar((SpannableBuilder) obj, ' ');
                return unitValue;
            case 6:
                SpannableBuilder builder4 = (SpannableBuilder) obj;
                builder4.getClass();
                builder4.appendAction(new ReferenceSerializer(new MillisAction()));
                return unitValue;
            case 7:
                SpannableBuilder builder5 = (SpannableBuilder) obj;
                builder5.getClass();
                LauncherHelpers.appendDefault(builder5);
                return unitValue;
            case 8:
                PatternHelpers.appendChar((SpannableBuilder) obj, ',');
                return unitValue;
            case 9:
                SpannableBuilder builder7 = (SpannableBuilder) obj;
                builder7.getClass();
                LauncherHelpers.appendLiteral(builder7, ", ");
                return unitValue;
            case 10:
                SpannableBuilder builder8 = (SpannableBuilder) obj;
                SerializerWrapper serializerWrapper = (SerializerWrapper) ZoneHolder.VALUE.getValue();
                builder8.getClass();
                // The zone id is appended only when ActionDispatcher.isNotNull accepts the
                // wrapper; otherwise the builder is left unchanged and the step still returns the
                // unit value.
                if (ActionDispatcher.isNotNull(serializerWrapper)) {
                    builder8.appendValue(serializerWrapper.id);
                }
                return unitValue;
            case 11:
                SpannableBuilder builder16 = (SpannableBuilder) obj;
                IntParser intParser = IntParsers.DEFAULT_VALUE;
                return unitValue;
            case 12:
                SpannableBuilder builder9 = (SpannableBuilder) obj;
                PatternHelpers.appendChar(builder9, ':');
                builder9.flush();
                return unitValue;
            case 13:
                SpannableBuilder builder10 = (SpannableBuilder) obj;
                builder10.getClass();
                LauncherHelpers.appendLiteral(builder10, "UT");
                return unitValue;
            case 14:
                SpannableBuilder builder11 = (SpannableBuilder) obj;
                builder11.getClass();
                LauncherHelpers.appendLiteral(builder11, "Z");
                return unitValue;
            case 15:
                // Pairs "GMT" with step 10, which appends the zone id only when one is available.
                PatternHelpers.appendField((SpannableBuilder) obj, "GMT", new StepAction(10));
                return unitValue;
            case 16:
                SpannableBuilder builder12 = (SpannableBuilder) obj;
                FormatStyle style2 = FormatStyle.DEFAULT;
                builder12.getClass();
                // Appends a FormatAction for FormatStyle.DEFAULT, then a group of step 8 (',')
                // with step 9 (", ").
                builder12.appendAction(new ReferenceSerializer(new FormatAction(style2)));
                PatternHelpers.appendGroup(builder12, new Function1[]{new StepAction(8)}, new StepAction(9));
                return unitValue;
            case 17:
                PatternHelpers.appendChar((SpannableBuilder) obj, '-');
                return unitValue;
            case 18:
                PatternHelpers.appendChar((SpannableBuilder) obj, ' ');
                return unitValue;
            case 19:
                SpannableBuilder builder15 = (SpannableBuilder) obj;
                builder15.getClass();
                builder15.appendAction(new ReferenceSerializer(new DigitAction(2)));
                return unitValue;
            case 20:
                PrimitiveComposer primitiveComposer = (PrimitiveComposer) obj;
                AnimationSpecs.Companion.getClass();
                // Adds two primitives with the same 0.1f argument, first 5 and then 6; whether
                // each is added is left to addPrimitiveIfAllowed.
                primitiveComposer.addPrimitiveIfAllowed(0.1f, 5, 0);
                primitiveComposer.addPrimitiveIfAllowed(0.1f, 6, 0);
                return unitValue;
            case 21:
                // Registers eleven definitions into the given Koin module, each backed by a
                // ProviderLambda with its own index; indexes 14 to 22 are used first, then 12 for
                // WallpaperController and 13 for Coordinator.
                Module container = (Module) obj;
                // singletons bound to their interface type
                ProviderLambda provider = new ProviderLambda(14);
                // Koin's bind adds the interface as a secondary type of the definition, so lookups
                // by Repository resolve to the RepositoryImpl instance; Store and Manager below
                // follow the same pattern.
                DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container,
                        ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RepositoryImpl.class),
                        null, provider, 1), container), null), ClassRef.of(Repository.class));
                ProviderLambda provider2 = new ProviderLambda(15);
                DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container,
                        ActionDispatcher.createBinding(Binding2.of(ClassRef.of(StoreImpl.class),
                        null, provider2, 1), container), null), ClassRef.of(Store.class));
                // singletons registered under their own type
                ProviderLambda provider3 = new ProviderLambda(16);
                // Definitions without bind are resolvable only by their concrete class; the
                // factory is wrapped in a KoinDefinition and passed to
                // ContextKeys.registerDefinition.
                InstanceFactory factory = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(Tracker.class),
                        null, provider3, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory), null);
                ProviderLambda provider4 = new ProviderLambda(17);
                DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container,
                        ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ManagerImpl.class),
                        null, provider4, 1), container), null), ClassRef.of(Manager.class));
                ProviderLambda provider5 = new ProviderLambda(18);
                InstanceFactory factory2 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperStore.class),
                        null, provider5, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory2), null);
                ProviderLambda provider6 = new ProviderLambda(19);
                InstanceFactory factory3 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperLoader.class),
                        null, provider6, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory3), null);
                ProviderLambda provider7 = new ProviderLambda(20);
                InstanceFactory factory4 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(Scheduler.class),
                        null, provider7, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory4), null);
                ProviderLambda provider8 = new ProviderLambda(21);
                InstanceFactory factory5 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(Monitor.class),
                        null, provider8, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory5), null);
                ProviderLambda provider9 = new ProviderLambda(22);
                InstanceFactory factory6 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperSync.class),
                        null, provider9, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory6), null);
                ProviderLambda provider10 = new ProviderLambda(12);
                InstanceFactory factory7 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperController.class),
                        null, provider10, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory7), null);
                ProviderLambda provider11 = new ProviderLambda(13);
                InstanceFactory factory8 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(Coordinator.class),
                        null, provider11, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, factory8), null);
                return unitValue;
            case 22:
                // Builds the weather-location dialog and sets its tag to WEATHER_LOCATION; the OK
                // label comes from LauncherHelpers.setLabelText, which also receives the notice
                // string and the dialog.
                DialogScope dialog = (DialogScope) obj;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.weather_location));
                dialog.tag = "WEATHER_LOCATION";
                DialogSheetUtils.setPositiveButton(dialog, LauncherHelpers.setLabelText(context, R.string.weather_location_notice, dialog, 6, R.string.button_okay), null, false, false, null, 62);
                dialog.setCallback(null);
                return unitValue;
            case 23:
                DialogScope dialog2 = (DialogScope) obj;
                Context context2 = dialog2.context;
                // Title and message come as a pair from LauncherHelpers.setTextPair and are set as
                // the message of the location-off prompt.
                DialogSheetUtils.setMessage(dialog2, LauncherHelpers.setTextPair(context2, R.string.turn_on_location_title, dialog2, R.string.turn_on_location_message), 6);
                // The change-settings button carries a ClickSpec(3, 3, null), unlike the positive
                // buttons in step 22, step 27 and the default, which pass null in that position.
                DialogSheetUtils.setPositiveButton(dialog2, context2.getText(R.string.button_change_settings), null, false, false, new ClickSpec(3, 3, null), 30);
                dialog2.setCallback(null);
                return unitValue;
            case 24:
                JsonElement element = (JsonElement) obj;
                JsonFormat format = JsonTypes.DESCRIPTOR;
                JsonArray jsonArray;
                if (element instanceof JsonArray) {
                    jsonArray = (JsonArray) element;
                } else {
                    jsonArray = null;
                }
                // For a non-array element, JsonTypes.typeError runs with the expected name
                // "JsonArray" and the branch then throws, so it never returns normally.
                if (jsonArray == null) {
                    JsonTypes.typeError(element, "JsonArray");
                    throw null;
                }
                // Only the element at index 1 is read, so the outer array needs at least two items
                // and that second item must itself be an array; for example [x, [a, b]] yields a
                // two-element list built from a and b.
                JsonElement jsonElement = (JsonElement) jsonArray.items.get(1);
                JsonArray expectJsonArray;
                if (jsonElement instanceof JsonArray) {
                    expectJsonArray = (JsonArray) jsonElement;
                } else {
                    expectJsonArray = null;
                }
                if (expectJsonArray == null) {
                    JsonTypes.typeError(jsonElement, "JsonArray");
                    throw null;
                }
                // Presizes the list with Build.capacityFor, passing the inner array and 10.
                ArrayList arrayList = new ArrayList<>(Build.capacityFor(expectJsonArray, 10));
                for (JsonElement item : (List<JsonElement>) expectJsonArray.items) {
                    // Each item is parsed and unwrapped in order, so the result keeps the source
                    // order.
                    arrayList.add(JsonTypes.parseElement(item).getValue());
                }
                return arrayList;
            case 25:
                return ((String) obj).toLowerCase(Locale.ROOT);
            case 26:
                // Raises the input to the power 1.5 and scales by 2.5; for 4.0 that is 8.0 * 2.5 =
                // 20.0. A null argument fails on unboxing.
                return Math.pow((Double) obj, 1.5) * (1 + 1.5);
            case 27:
                DialogScope dialog3 = (DialogScope) obj;
                // Builds the app-usage permission dialog: shield icon, a title formatted from
                // allow_dialog_title with the tracking title inserted, then the description, a
                // grant button and a decline button.
                DialogSheetUtils.setIcon(dialog3, R.drawable.ic_ip_act_shield, 2);
                Context context3 = dialog3.context;
                dialog3.setTitle(context3.getString(R.string.allow_dialog_title, context3.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                DialogSheetUtils.setMessage(dialog3, context3.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                DialogSheetUtils.setPositiveButton(dialog3, context3.getText(R.string.button_grant_permission), null, false, false, null, 62);
                DialogSheetUtils.addButton(dialog3, context3.getText(R.string.button_no_thanks), null, 6);
                return unitValue;
            case 28:
                DialogScope sheet = (DialogScope) obj;
                // Unlike the dialog steps, this sheet reads its Context from activity rather than
                // context.
                Context context4 = sheet.activity;
                sheet.setTitle(context4.getText(R.string.digital_wellbeing_initiative), null);
                // The sapling drawable id is stored in selectedIndex, and showPrimary and
                // dismissed are both set before any item is added.
                sheet.selectedIndex = R.drawable.ic_ip_act_sapling;
                sheet.showPrimary = true;
                sheet.dismissed = true;
                // Joins two strings with a single space; string concatenation converts each
                // CharSequence with toString, so any styling in them is dropped.
                DialogSheetUtils.addMessageItem(sheet, context4.getText(R.string.wellbeing_initiative_thank_you) + " " + ((Object) context4.getText(R.string.wellbeing_initiative_contribution)), false, 14);
                // Three selectable items follow, each keyed by a fresh Object; the first and third
                // get learn-more text, an OptionSpec (6 and 7) and a final argument of 976, while
                // the middle one has plain text, no OptionSpec and 880.
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context4.getText(R.string.wellbeing_initiative_v2_migration_results_title), DialogSheetUtils.buildLearnMoreText(sheet, context4.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6), sheet.createButton(R.drawable.ic_ip_act_search), new OptionSpec(6), false, 976);
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context4.getText(R.string.wellbeing_initiative_v2_migration_plans_title), context4.getText(R.string.wellbeing_initiative_v2_migration_plans_description), sheet.createButton(R.drawable.ic_ip_act_clean_up), null, false, 880);
                DialogSheetUtils.addSelectableItem(sheet, new Object(), context4.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), DialogSheetUtils.buildLearnMoreText(sheet, context4.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6), sheet.createButton(R.drawable.ic_ip_act_file), new OptionSpec(7), false, 976);
                DialogSheetUtils.addMessageItem(sheet, context4.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), false, 14);
                // The accepting action uses button_sure and the negative button uses
                // button_no_thanks.
                DialogSheetUtils.setTitleAndAction(sheet, context4.getText(R.string.button_sure), null, 6);
                sheet.addNegativeButton(context4.getText(R.string.button_no_thanks), null);
                return unitValue;
            default:
                // Any step not matched above, including negatives and values above 28, builds the
                // thank-you dialog with a heart icon and an OK label from
                // LauncherHelpers.setLabelText.
                DialogScope dialog4 = (DialogScope) obj;
                Context context5 = dialog4.context;
                dialog4.setTitle(context5.getText(R.string.thank_you));
                DialogSheetUtils.setIcon(dialog4, R.drawable.ic_ip_act_heart, 2);
                DialogSheetUtils.setPositiveButton(dialog4, LauncherHelpers.setLabelText(context5, R.string.wellbeing_initiative_thank_you, dialog4, 6, R.string.button_okay), null, false, false, null, 62);
                return unitValue;
        }
    }
}
