/*
 * Implements a one-argument function whose behaviour is fixed at construction by an integer that
 * selects one branch of a switch. The branches include database statements against
 * notification-channel and purchase tables, composing sequences of primitives, building dialog
 * sheets, and creating themed drawables. Other branches cover small predicates and numeric
 * formulas, and registering a set of theme- and wallpaper-related bindings into a Koin module.
 * Each branch casts the single argument to the type it expects and returns either a computed value
 * or the shared UnitValue instance when it only has side effects.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import dralalio.launcher.R;
import dralalio.launcher.theming.sharing.ThemeShareService;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import b.ContextKeys;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

/**
 * A single class serves many call sites; each instance behaves as exactly one of the switch
 * branches, so the same argument type must always be paired with the matching id.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Read on every invoke and never changed after construction; any value outside 0 to 28,
     * including negatives, selects the module-registration default branch.
     */
    public final int switchId;

    public LambdaDispatcher(int i) {
        this.switchId = i;
    }

    /**
     * The argument is cast per branch, so passing an object of the wrong type for this instance's
     * id fails with a ClassCastException at the cast rather than returning a value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                StmtGroup stmtGroup = (StmtGroup) obj;
                // Removes every channel row that no Notification row refers to through
                // channel_internal_id, so channels with at least one notification survive.
                DbStatement trim = stmtGroup.prepare("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                try {
                    // Advancing the statement is what executes the DELETE; its boolean result is
                    // not needed here.
                    trim.advance();
                    return UnitValue.INSTANCE;
                } finally {
                    // Closing in finally releases the statement even when advancing throws, and
                    // still lets the Unit result through on success.
                    trim.close();
                }
            case 1:
                CodedHandler codedHandler = (CodedHandler) obj;
                // Builds text of the form position <code>: '<handler output>' with the closing
                // quote appended as a character; the handler is invoked each time, so its text
                // reflects its state at call time.
                return MessageFormatter.buildMessage(new StringBuilder("position ").append(codedHandler.code).append(": '"), (String) codedHandler.handler.invoke(), '\'');
            case 2:
                return ((MemberDescriptor) obj).describe();
            case 3:
                PrimitiveComposer primitiveComposer = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                // Cases 3 to 10 and 14 differ only in the arguments passed to the composer; each
                // call adds one primitive with a float, an int and a second int, and calls are
                // made in order so sequence matters where two are added.
                primitiveComposer.addPrimitiveIfAllowed(0.1f, 4, 0);
                primitiveComposer.addPrimitiveIfAllowed(0.33f, 1, 10);
                return UnitValue.INSTANCE;
            case 4:
                PrimitiveComposer primitiveComposer2 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer2.addPrimitiveIfAllowed(0.2f, 7, 0);
                return UnitValue.INSTANCE;
            case 5:
                PrimitiveComposer primitiveComposer3 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer3.addPrimitiveIfAllowed(0.1f, 3, 0);
                return UnitValue.INSTANCE;
            case 6:
                PrimitiveComposer primitiveComposer4 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                // Two primitives are queued here, the first with a nonzero final argument and the
                // second with zero.
                primitiveComposer4.addPrimitiveIfAllowed(0.1f, 5, 100);
                primitiveComposer4.addPrimitiveIfAllowed(0.1f, 6, 0);
                return UnitValue.INSTANCE;
            case 7:
                PrimitiveComposer primitiveComposer5 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer5.addPrimitiveIfAllowed(0.3f, 7, 180);
                return UnitValue.INSTANCE;
            case 8:
                PrimitiveComposer primitiveComposer6 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer6.addPrimitiveIfAllowed(0.1f, 1, 10);
                return UnitValue.INSTANCE;
            case 9:
                PrimitiveComposer primitiveComposer7 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer7.addPrimitiveIfAllowed(0.1f, 3, 100);
                return UnitValue.INSTANCE;
            case 10:
                PrimitiveComposer primitiveComposer8 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer8.addPrimitiveIfAllowed(0.2f, 2, 0);
                return UnitValue.INSTANCE;
            case 11:
                StmtGroup stmtGroup2 = (StmtGroup) obj;
                DbStatement trim2 = stmtGroup2.prepare("SELECT * FROM Purchase");
                try {
                    // Column positions are looked up by name once before the loop, so the result
                    // does not depend on the column order that SELECT * returns.
                    int columnIndex = CursorUtils.columnIndex(trim2, "purchase_token");
                    int columnIndex2 = CursorUtils.columnIndex(trim2, "sku");
                    int columnIndex3 = CursorUtils.columnIndex(trim2, "purchase_time");
                    int columnIndex4 = CursorUtils.columnIndex(trim2, "order_id");
                    int columnIndex5 = CursorUtils.columnIndex(trim2, "jwt");
                    int columnIndex6 = CursorUtils.columnIndex(trim2, "flags");
                    ArrayList arrayList = new ArrayList();
                    while (trim2.advance()) {
                        // jwt is checked for NULL and mapped to a Java null; the flags column is
                        // read as a long and narrowed with an int cast, which keeps only the low
                        // 32 bits of larger values.
                        arrayList.add(new MemberDescriptor(trim2.readString(columnIndex), trim2.readString(columnIndex2), trim2.getLong(columnIndex3), trim2.readString(columnIndex4), trim2.isNull(columnIndex5) ? null : trim2.readString(columnIndex5), (int) trim2.getLong(columnIndex6)));
                    }
                    // An empty table yields an empty list rather than null.
                    return arrayList;
                } finally {
                    // Closed in finally so the statement is released whether the loop completes, a
                    // read throws, or the list is returned.
                    trim2.close();
                }
            case 12:
                StmtGroup stmtGroup3 = (StmtGroup) obj;
                // Same query and mapping as case 11, producing a fresh list of descriptors for
                // every row in Purchase.
                DbStatement trim3 = stmtGroup3.prepare("SELECT * FROM Purchase");
                try {
                    int columnIndex7 = CursorUtils.columnIndex(trim3, "purchase_token");
                    int columnIndex8 = CursorUtils.columnIndex(trim3, "sku");
                    int columnIndex9 = CursorUtils.columnIndex(trim3, "purchase_time");
                    int columnIndex10 = CursorUtils.columnIndex(trim3, "order_id");
                    int columnIndex11 = CursorUtils.columnIndex(trim3, "jwt");
                    int columnIndex12 = CursorUtils.columnIndex(trim3, "flags");
                    ArrayList arrayList2 = new ArrayList();
                    while (trim3.advance()) {
                        arrayList2.add(new MemberDescriptor(trim3.readString(columnIndex7), trim3.readString(columnIndex8), trim3.getLong(columnIndex9), trim3.readString(columnIndex10), trim3.isNull(columnIndex11) ? null : trim3.readString(columnIndex11), (int) trim3.getLong(columnIndex12)));
                    }
                    return arrayList2;
                } finally {
                    trim3.close();
                }
            case 13:
                StmtGroup stmtGroup4 = (StmtGroup) obj;
                // Deletes every row in Purchase with no WHERE clause; the statement runs when
                // advanced below.
                DbStatement trim4 = stmtGroup4.prepare("DELETE FROM Purchase");
                try {
                    trim4.advance();
                    return UnitValue.INSTANCE;
                } finally {
                    trim4.close();
                }
            case 14:
                PrimitiveComposer primitiveComposer9 = (PrimitiveComposer) obj;
                AnimationScheme.Companion.getClass();
                primitiveComposer9.addPrimitiveIfAllowed(0.1f, 3, 0);
                return UnitValue.INSTANCE;
            case 15:
                DialogScope dialogHost = (DialogScope) obj;
                // Fills the dialog with the redeeming-success title and message strings taken from
                // the dialog's own context.
                DialogSheetUtils.setMessage(dialogHost, LauncherHelpers.setTextPair(dialogHost.context, R.string.invite_gift_redeeming_success_pro_dialog_title, dialogHost, R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                return UnitValue.INSTANCE;
            case 16:
                // The nested comparison yields 1, 0 or -1 for greater, equal or less than 1.0, so
                // the result is true when the pair's second value is at least 1.0; for example 1.0
                // gives 0 and true, 0.5 gives -1 and false, and NaN falls to -1 and false.
                return Boolean.valueOf((((Number) ((Pair) obj).getSecond()).doubleValue() > 1.0d ? 1 : (((Number) ((Pair) obj).getSecond()).doubleValue() == 1.0d ? 0 : -1)) >= 0);
            case 17:
                // Computes 0.34 times the input to the seventh power plus 0.00128; an input of 1.0
                // gives 0.34128, and 0.5 gives 0.0078125 times 0.34 plus 0.00128, which is
                // 0.00393625.
                return Double.valueOf((Math.pow(((Double) obj).doubleValue(), 7.0d) * 0.34d) + 0.00128d);
            case 18:
                ((OnboardingVisibility) obj).apply();
                // Called only for the side effect of apply on the argument.
                return UnitValue.INSTANCE;
            case 19:
                IconRequestKey iconRequestKey = (IconRequestKey) obj;
                // True only when the key is locked and is not a trial; a locked trial key or any
                // unlocked key gives false.
                return Boolean.valueOf(iconRequestKey.isLocked() && !iconRequestKey.isTrial());
            case 20:
                ViewHolderState viewHolderState = (ViewHolderState) obj;
                ThemeState themeState = ActiveTheme.current;
                // The result depends only on the holder's value passed to ColorHelpers.describe.
                return ColorHelpers.describe(viewHolderState.value);
            case 21:
                DialogScope dialogHost2 = (DialogScope) obj;
                Context context = dialogHost2.context;
                // Builds the restricted-settings sheet in order: title, lock icon, a message with
                // a read-article link, then a single acknowledgement button.
                dialogHost2.setTitle(context.getText(R.string.restricted_settings_title));
                DialogSheetUtils.addIcon(dialogHost2, R.drawable.ic_ip_act_lock, 6);
                DialogSheetUtils.addLinkItem(dialogHost2, LauncherHelpers.setLabelText(context, R.string.restricted_settings_message, dialogHost2, 6, R.string.read_article), null, false, false, new DialogOptions(3, 6, null), 30);
                DialogSheetUtils.addButton(dialogHost2, context.getText(R.string.i_read_the_article), null, 6);
                return UnitValue.INSTANCE;
            case 22:
                ((Flag) obj).enabled = true;
                return UnitValue.INSTANCE;
            case 23:
                // Loads the illustration through the given context, so resources resolve against
                // that context's configuration.
                return ((Context) obj).getDrawable(R.drawable.set_as_default_before_and_after_illustration);
            case 24:
                // If nextInt returns from 0 up to but excluding its bound, the result runs from
                // 65536 up to 2147483647, since 2147418112 plus 65536 is exactly 2^31; the sum
                // therefore never overflows an int.
                return Integer.valueOf(Integers.reader.nextInt(2147418112) + 65536);
            case 25:
                // Returns true exactly when the argument is null, with no cast involved.
                return Boolean.valueOf(obj == null);
            case 26:
                Context context2 = (Context) obj;
                LayerDrawable layerDrawable = (LayerDrawable) context2.getDrawable(R.drawable.set_as_default_system_prompt_preview_composite);
                // The base layer image is chosen by the context's dark-mode state, so the same
                // composite shows a light or dark base.
                Drawable drawable = context2.getDrawable(ThemeColors.isDarkMode(context2) ? R.drawable.set_as_default_system_prompt_preview_base_dark : R.drawable.set_as_default_system_prompt_preview_base_light);
                // The base layer is replaced before its alpha is set, so the alpha applies to the
                // newly chosen drawable rather than the one loaded with the composite.
                layerDrawable.setDrawableByLayerId(R.id.base_layer, drawable);
                // 127.5 is half of 255, giving a roughly half-transparent base layer once rounded
                // to an int.
                layerDrawable.findDrawableByLayerId(R.id.base_layer).setAlpha(DrawableHelpers.roundToInt(127.5d));
                // Index 0 of the array is the secondary background colour and index 1 the thin
                // primary colour; the getColor calls below read them by those indices.
                TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary, R.attr.primaryColorThin});
                try {
                    // mutate gives this layer its own drawable state, so tinting it does not alter
                    // other drawables loaded from the same resource.
                    Drawable mutate = layerDrawable.findDrawableByLayerId(R.id.overlay_fill).mutate();
                    DrawableHelpers.readAttr(obtainStyledAttributes, 0);
                    // A missing attribute falls back to colour 0 through the default argument of
                    // getColor.
                    DrawableHelpers.tintDrawable(mutate, obtainStyledAttributes.getColor(0, 0));
                    Drawable mutate2 = layerDrawable.findDrawableByLayerId(R.id.overlay_stroke).mutate();
                    DrawableHelpers.readAttr(obtainStyledAttributes, 1);
                    DrawableHelpers.tintDrawable(mutate2, obtainStyledAttributes.getColor(1, 0));
                    // The styled attributes are recycled on success here and in the catch below on
                    // failure, so they are released on both paths before the drawable is returned
                    // or the error rethrown.
                    obtainStyledAttributes.recycle();
                    return layerDrawable;
                } catch (Throwable th) {
                    obtainStyledAttributes.recycle();
                    throw th;
                }
            case 27:
                DialogScope dialogScope = (DialogScope) obj;
                Context context3 = dialogScope.context;
                // Builds the unsure dialog in order: title, message, two selectable items each
                // with its own icon button, the try-for-today action and a not-now negative
                // button.
                dialogScope.setTitle(context3.getText(R.string.set_default_launcher_unsure_dialog_title_v2), null);
                DialogSheetUtils.addMessageItem(dialogScope, context3.getText(R.string.set_default_launcher_unsure_dialog_message_v2), false, 14);
                // Each selectable item receives a newly created Object as its first argument, so
                // no two items share that object; the first item carries both a title and a
                // description, while the second passes null for the description.
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), context3.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_title), context3.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_description), dialogScope.createButton(R.drawable.ic_ip_act_bell), null, false, 880);
                DialogSheetUtils.addSelectableItem(dialogScope, new Object(), context3.getText(R.string.set_default_launcher_unsure_dialog_old_home_screen_saved), null, dialogScope.createButton(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                DialogSheetUtils.setTitleAndAction(dialogScope, context3.getText(R.string.button_try_for_today), null, 6);
                dialogScope.addNegativeButton(context3.getText(R.string.button_not_now), null);
                return UnitValue.INSTANCE;
            case 28:
                DialogScope dialogScope2 = (DialogScope) obj;
                // Cancel is turned off before any content is added, so this sheet offers only the
                // switch action and the not-now button.
                dialogScope2.showCancel = false;
                Context context4 = dialogScope2.context;
                dialogScope2.setTitle(context4.getText(R.string.set_default_launcher_why_switch_dialog_title), null);
                DialogSheetUtils.addSelectableItem(dialogScope2, new Object(), context4.getText(R.string.set_default_launcher_why_switch_dialog_homescreen_description), null, dialogScope2.createButton(R.drawable.ic_ip_act_light_bulb), null, false, 884);
                DialogSheetUtils.addSelectableItem(dialogScope2, new Object(), context4.getText(R.string.set_default_launcher_why_switch_dialog_permission_description), null, dialogScope2.createButton(R.drawable.ic_ip_act_check_circle), null, false, 884);
                // The switch-back description is formatted with a title built from three
                // preference strings, so the text names the settings path through those strings.
                DialogSheetUtils.addSelectableItem(dialogScope2, new Object(), context4.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description, ColorCompat.buildTitle(context4, R.string.pref_title, R.string.pref_advanced, R.string.pref_switch_launcher)), null, dialogScope2.createButton(R.drawable.ic_ip_act_replay), null, false, 884);
                DialogSheetUtils.setTitleAndAction(dialogScope2, context4.getText(R.string.button_switch), null, 6);
                dialogScope2.addNegativeButton(context4.getText(R.string.button_not_now), null);
                return UnitValue.INSTANCE;
            default:
                // Any id not matched above lands here and registers the bindings into the given
                // module; the factory ids run 9 to 17 and then 4 to 8, each paired with one bound
                // type.
                Module container = (Module) obj;
                ComponentFactory factory = new ComponentFactory(9);
                // Each bind is followed by its own registerDefinition call, so a binding is handled
                // before the next one is added.
                InstanceFactory bindBinding = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeMapper.class), null, factory, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding), null);
                ComponentFactory factory2 = new ComponentFactory(10);
                InstanceFactory bindBinding2 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeSource.class), null, factory2, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding2), null);
                ComponentFactory factory3 = new ComponentFactory(11);
                InstanceFactory bindBinding3 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperHolder.class), null, factory3, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding3), null);
                ComponentFactory factory4 = new ComponentFactory(12);
                InstanceFactory bindBinding4 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconPackResolver.class), null, factory4, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding4), null);
                ComponentFactory factory5 = new ComponentFactory(13);
                InstanceFactory bindBinding5 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeImporter.class), null, factory5, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding5), null);
                ComponentFactory factory6 = new ComponentFactory(14);
                InstanceFactory bindBinding6 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeValidator.class), null, factory6, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding6), null);
                ComponentFactory factory7 = new ComponentFactory(15);
                InstanceFactory bindBinding7 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeEditor.class), null, factory7, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding7), null);
                ComponentFactory factory8 = new ComponentFactory(16);
                InstanceFactory bindBinding8 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FontFileReader.class), null, factory8, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding8), null);
                ComponentFactory factory9 = new ComponentFactory(17);
                InstanceFactory bindBinding9 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperImporter.class), null, factory9, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding9), null);
                ComponentFactory factory10 = new ComponentFactory(4);
                InstanceFactory bindBinding10 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperSharingRepository.class), null, factory10, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding10), null);
                ComponentFactory factory11 = new ComponentFactory(5);
                InstanceFactory bindBinding11 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeFontMapper.class), null, factory11, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding11), null);
                ComponentFactory factory12 = new ComponentFactory(6);
                InstanceFactory bindBinding12 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SharedThemeConverter.class), null, factory12, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding12), null);
                ComponentFactory factory13 = new ComponentFactory(7);
                InstanceFactory bindBinding13 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeShareService.class), null, factory13, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding13), null);
                ComponentFactory factory14 = new ComponentFactory(8);
                InstanceFactory bindBinding14 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeShareController.class), null, factory14, 1), container);
                ContextKeys.registerDefinition(new KoinDefinition(container, bindBinding14), null);
                // Fourteen types are registered in total, each with its own factory; the module is
                // changed in place and Unit is returned.
                return UnitValue.INSTANCE;
        }
    }
}
