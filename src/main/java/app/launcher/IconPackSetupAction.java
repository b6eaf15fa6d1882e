/*
 * Fills a DialogScope with the contents of icon-pack dialogs and Anycons customization sheets, as
 * a raw Kotlin Function1 whose invoke picks a builder by caseIndex. The eight untyped slots hold
 * whatever the chosen builder needs and are cast only at use, so a caller must pair each caseIndex
 * with slots of matching types or get a ClassCastException. Cases 0 to 2 share one pattern: start
 * a SelectionLauncher over a shared Ref.ObjectRef, list two groups of checkbox options from
 * AnyconsConfig enums, then end with either a continue action or a selection item, depending on a
 * settings flag. Case 3 lists icon shapes, and any other index builds the default-icon dialog with
 * positive and negative buttons.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.Serializable;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import dralalio.launcher.icon.IconShape;

/**
 * Raw Function1, so invoke takes and returns Object. Each builder casts its argument to
 * DialogScope.
 */
public final class IconPackSetupAction implements Function1 {
    /**
     * Chooses the builder: 0 Material, 1 Outline Chroma, 2 Outline, 3 icon shape, and any other
     * value the default-icon dialog. The shape constructor fixes it at 3.
     */
    public final int caseIndex;
    /**
     * Holds a PageSource in cases 0 to 2, an IconShapeManager in case 3 and a DialogOwner in the
     * default dialog.
     */
    public final Object owner;
    /**
     * Holds a Collection in cases 0 to 3 and an IconPackSource in the default dialog.
     */
    public final Object items;
    /**
     * Holds a Ref.ObjectRef with the chosen option in cases 0 to 2, a ListenerViewRef in case 3
     * and a String in the default dialog; every value stored here must be Serializable.
     */
    public final Serializable value;
    /**
     * Holds the current style used to pre-check options in cases 0 to 2, an IconPackRegistry in
     * case 3 and the AppInfo being set up in the default dialog.
     */
    public final Object selected;
    /**
     * Holds the ItemStyle of the first option group in cases 0 to 2, the currently chosen
     * IconShape in case 3 and the preview Drawable in the default dialog.
     */
    public final Object preview;
    /**
     * Holds the ItemStyle of the second option group in cases 0 to 2, an IconFactory in case 3 and
     * an IconPackHandler in the default dialog.
     */
    public final Object extra;
    /**
     * Holds the Ref.BooleanRef handed to ContinueAction in cases 0 to 2, a FlagHolder in case 3
     * and a HostState in the default dialog.
     */
    public final Object callback;

    /**
     * Builds a cancelable dialog tagged "ICON_PACK" that previews the app with the pack icon. The
     * positive button starts UseIconPackCoroutine with the pack, the app and the handler. The
     * negative button runs IconPackNegativeAction, which also gets the String from value and the
     * HostState.
     */
    private void buildDefaultIconDialog(DialogScope dialog) {
        dialog.tag = "ICON_PACK";
        dialog.params.owner = (DialogOwner) this.owner;
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.icon_pack_dialog_default_icon_title));
        // Cancelling the dialog runs IconPackDialogCancelTask with the same pack source and String
        // that the negative button receives.
        dialog.setCancelable(true, true, new IconPackDialogCancelTask((IconPackSource) this.items, (String) this.value, null));
        dialog.setContentView(R.layout.dialog_content_shortcut_preview, new LayoutBinder(16, (AppInfo) this.selected, (Drawable) this.preview));
        DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.icon_pack_dialog_default_icon_button_positive), null, false, false, new UseIconPackCoroutine((IconPackSource) this.items, (AppInfo) this.selected, (IconPackHandler) this.extra, null), 22);
        DialogSheetUtils.addButton(dialog, context.getText(R.string.icon_pack_dialog_default_icon_button_negative), new IconPackNegativeAction((IconPackSource) this.items, (AppInfo) this.selected, (String) this.value, (HostState) this.callback, null), 2);
    }

    /**
     * Builds the Outline Chroma sheet: one checkbox per color palette and one per line thickness,
     * each pre-checked when it equals the matching field of the JellyfishIcon in selected.
     */
    private void buildOutlineChromaSheet(DialogScope dialogHost) {
        // The title, titled and dismissed settings match those of the Material and Outline sheets.
        dialogHost.showNegative = false;
        Context context = dialogHost.context;
        dialogHost.setTitle(context.getText(R.string.anycons_customize_title), null);
        dialogHost.titled = true;
        dialogHost.dismissed = true;
        // The launcher is built and started before the options are added, because each
        // OptionAction receives it along with the shared ObjectRef.
        SelectionLauncher selectionLauncher = new SelectionLauncher(new SelectionSource((PageSource) this.owner, (Collection) this.items, (Ref.ObjectRef) this.value, null, 1));
        AbstractGenericBase.launch(dialogHost, selectionLauncher, ((PageSource) this.owner).packSource);
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_color_palette));
        for (AnyconsConfig.OutlineChroma.ColorPalette palette : AnyconsConfig.OutlineChroma.ColorPalette.getEntries()) {
            CharSequence text = context.getText(palette.getNameRes());
            Object source = this.owner;
            // The palette group takes its ItemStyle from preview, while the thickness group below
            // uses extra.
            DialogSheetUtils.addCheckboxItem(dialogHost, palette, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, palette, null, 5), new OptionAction(palette, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 4), null, palette == ((JellyfishIcon) this.selected).outlineChromaColorPalette, false, (ItemStyle) this.preview, null, 676);
        }
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_material_line_thickness));
        for (AnyconsConfig.OutlineChroma.Thickness thickness : AnyconsConfig.OutlineChroma.Thickness.getEntries()) {
            CharSequence text = context.getText(thickness.getNameRes());
            Object source = this.owner;
            DialogSheetUtils.addCheckboxItem(dialogHost, thickness, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, thickness, null, 6), new OptionAction(thickness, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 5), null, thickness == ((JellyfishIcon) this.selected).outlineChromaThickness, false, (ItemStyle) this.extra, null, 676);
        }
        // The packSource of the PageSource is cast to CalendarSettings; when its settings are
        // enabled, the sheet ends with a continue button, and otherwise it shows the iconRegistry
        // as a selection item.
        if (((CalendarSettings) ((PageSource) this.owner).packSource).settings().enabled) {
            DialogSheetUtils.setTitleAndAction(dialogHost, context.getText(R.string.button_continue), new ContinueAction((Ref.BooleanRef) this.callback, null, 3), 2);
        } else {
            DialogSheetUtils.showSelectionItem(dialogHost, ((PageSource) this.owner).iconRegistry, 4);
        }
    }

    /**
     * Builds the Material sheet: one checkbox per shade and one per line thickness, each
     * pre-checked against the MaterialStyle in selected, followed by an adaptive-color tip.
     */
    private void buildMaterialSheet(DialogScope dialogHost) {
        dialogHost.showNegative = false;
        Context context = dialogHost.context;
        dialogHost.setTitle(context.getText(R.string.anycons_customize_title), null);
        dialogHost.titled = true;
        dialogHost.dismissed = true;
        SelectionLauncher selectionLauncher = new SelectionLauncher(new SelectionSource((PageSource) this.owner, (Collection) this.items, (Ref.ObjectRef) this.value, null, 0));
        AbstractGenericBase.launch(dialogHost, selectionLauncher, ((PageSource) this.owner).packSource);
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_material_shade));
        for (AnyconsConfig.Material.Shade shade : AnyconsConfig.Material.Shade.getEntries()) {
            CharSequence text = context.getText(shade.getNameRes());
            Object source = this.owner;
            // Each option gets a SelectionPreviewAction and an OptionAction that both share the
            // ObjectRef in value, so the preview and the chosen option refer to the same holder.
            DialogSheetUtils.addCheckboxItem(dialogHost, shade, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, shade, null, 3), new OptionAction(shade, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 0), null, shade == ((MaterialStyle) this.selected).materialShade, false, (ItemStyle) this.preview, null, 676);
        }
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_material_line_thickness));
        for (AnyconsConfig.Material.Thickness thickness : AnyconsConfig.Material.Thickness.getEntries()) {
            CharSequence text = context.getText(thickness.getNameRes());
            Object source = this.owner;
            DialogSheetUtils.addCheckboxItem(dialogHost, thickness, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, thickness, null, 4), new OptionAction(thickness, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 1), null, thickness == ((MaterialStyle) this.selected).materialThickness, false, (ItemStyle) this.extra, null, 676);
        }
        // The tip is a message item appended after both option groups, and only this sheet adds
        // it.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context.getText(R.string.anycons_material_adaptive_color_tip));
        DialogSheetUtils.addMessageItem(dialogHost, spannableStringBuilder, false, 14);
        // The same settings check as the other sheets decides between a continue button and the
        // registry selection item.
        if (((CalendarSettings) ((PageSource) this.owner).packSource).settings().enabled) {
            DialogSheetUtils.setTitleAndAction(dialogHost, context.getText(R.string.button_continue), new ContinueAction((Ref.BooleanRef) this.callback, null, 2), 2);
        } else {
            DialogSheetUtils.showSelectionItem(dialogHost, ((PageSource) this.owner).iconRegistry, 4);
        }
    }

    /**
     * Builds the Outline sheet: one checkbox per fill type and one per line thickness, each
     * pre-checked against the OutlineStyle in selected, with the same continue-or-selection
     * ending.
     */
    private void buildOutlineSheet(DialogScope dialogHost) {
        dialogHost.showNegative = false;
        Context context = dialogHost.context;
        dialogHost.setTitle(context.getText(R.string.anycons_customize_title), null);
        dialogHost.titled = true;
        dialogHost.dismissed = true;
        SelectionLauncher selectionLauncher = new SelectionLauncher(new SelectionSource((PageSource) this.owner, (Collection) this.items, (Ref.ObjectRef) this.value, null, 2));
        AbstractGenericBase.launch(dialogHost, selectionLauncher, ((PageSource) this.owner).packSource);
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_outline_type));
        for (AnyconsConfig.Outline.FillType fillType : AnyconsConfig.Outline.FillType.getEntries()) {
            CharSequence text = context.getText(fillType.getNameRes());
            Object source = this.owner;
            DialogSheetUtils.addCheckboxItem(dialogHost, fillType, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, fillType, null, 7), new OptionAction(fillType, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 2), null, fillType == ((OutlineStyle) this.selected).outlineFillType, false, (ItemStyle) this.preview, null, 676);
        }
        DialogSheetUtils.addTextItem(dialogHost, context.getText(R.string.anycons_material_line_thickness));
        for (AnyconsConfig.Outline.Thickness thickness : AnyconsConfig.Outline.Thickness.getEntries()) {
            CharSequence text = context.getText(thickness.getNameRes());
            Object source = this.owner;
            DialogSheetUtils.addCheckboxItem(dialogHost, thickness, text, null, new SelectionPreviewAction((PageSource) source, (Ref.ObjectRef) this.value, thickness, null, 8), new OptionAction(thickness, (Ref.ObjectRef) this.value, dialogHost, selectionLauncher, 3), null, thickness == ((OutlineStyle) this.selected).outlineThickness, false, (ItemStyle) this.extra, null, 676);
        }
        if (((CalendarSettings) ((PageSource) this.owner).packSource).settings().enabled) {
            DialogSheetUtils.setTitleAndAction(dialogHost, context.getText(R.string.button_continue), new ContinueAction((Ref.BooleanRef) this.callback, null, 4), 2);
        } else {
            DialogSheetUtils.showSelectionItem(dialogHost, ((PageSource) this.owner).iconRegistry, 4);
        }
    }

    /**
     * Lists every IconShape entry as a checkbox with its own icon and label, checks the one equal
     * to preview, and always ends with a continue button bound to the FlagHolder.
     */
    private void buildIconShapeSheet(DialogScope dialogHost) {
        Context context = dialogHost.context;
        dialogHost.setTitle(context.getText(R.string.anycons_customize_title), null);
        SelectionLauncher selectionLauncher = null;
        // The shape launcher runs only when items is non-empty and AppFlags.iconPacksEnabled is
        // set; otherwise each ShapeSelectAction receives a null launcher.
        if (!((Collection) this.items).isEmpty() && AppFlags.iconPacksEnabled) {
            SelectionLauncher shapeLauncher = new SelectionLauncher(new ShapeLoadCoroutine((IconShapeManager) this.owner, (Collection) this.items, (ListenerViewRef) this.value, (IconPackRegistry) this.selected, null, 12));
            AbstractGenericBase.launch(dialogHost, shapeLauncher, ((IconShapeManager) this.owner).settingsStore);
            selectionLauncher = shapeLauncher;
        }
        int i = 0;
        for (IconShape current : (Iterable<IconShape>) IconShape.entries) {
            int next = i + 1;
            // The index i only goes negative after an int overflow past Integer.MAX_VALUE, and in
            // that case the loop throws instead of passing a wrong index on.
            if (i < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
            IconShape shape = current;
            int ordinal = shape.ordinal();
            int iconRes;
            // The icon and label are picked by ordinal for 0, 1 and 2 only, so any other ordinal
            // throws NoWhenBranchMatchedException. Adding a shape requires a new branch in both
            // chains.
            if (ordinal == 0) {
                iconRes = R.drawable.ic_ip_act_circle;
            } else if (ordinal == 1) {
                iconRes = R.drawable.ic_ip_act_squircle;
            } else if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            } else {
                iconRes = R.drawable.ic_ip_act_rounded_rectangle;
            }
            // The checkbox is keyed by the shape's Integer value rather than by the enum, while
            // the checked state compares the enum itself with preview.
            Integer shapeId = shape.value;
            int labelOrdinal = shape.ordinal();
            int labelRes;
            if (labelOrdinal == 0) {
                labelRes = R.string.icon_shape_circle;
            } else if (labelOrdinal == 1) {
                labelRes = R.string.icon_shape_squircle;
            } else if (labelOrdinal != 2) {
                throw new NoWhenBranchMatchedException();
            } else {
                labelRes = R.string.icon_shape_rounded_square;
            }
            // ShapeIconLambda receives the icon resource, the IconFactory, the loop index and the
            // shape, so the second shape in the list gets index 1.
            DialogSheetUtils.addCheckboxItem(dialogHost, shapeId, context.getText(labelRes), null, new ShapeIconLambda(iconRes, (IconFactory) this.extra, i, shape, null, 1), new ShapeSelectAction((ListenerViewRef) this.value, shape, selectionLauncher, 2), null, shape == ((IconShape) this.preview), false, null, null, 932);
            i = next;
        }
        // Unlike the other sheets, this one turns off the negative button only after the items are
        // added, and it adds the continue action without any settings check.
        dialogHost.showNegative = false;
        DialogSheetUtils.setTitleAndAction(dialogHost, context.getText(R.string.button_continue), new ContinueAction((FlagHolder) this.callback, null, 5), 2);
    }

    @Override
    public final Object invoke(Object arg) {
        // Cases 0 to 3 expect a DialogScope; every other index, not only 4, falls to the
        // default-icon dialog, which takes a DialogScope too. A new case must be added here
        // before that catch-all.
        switch (this.caseIndex) {
            case 0:
                buildMaterialSheet((DialogScope) arg);
                break;
            case 1:
                buildOutlineChromaSheet((DialogScope) arg);
                break;
            case 2:
                buildOutlineSheet((DialogScope) arg);
                break;
            case 3:
                buildIconShapeSheet((DialogScope) arg);
                break;
            default:
                buildDefaultIconDialog((DialogScope) arg);
                break;
        }
        // Every case returns the Unit singleton, so the function's result carries no data.
        return UnitValue.INSTANCE;
    }

    /**
     * General constructor: the caller fills each slot with the type that the builder for caseIndex
     * casts it to.
     */
    public IconPackSetupAction(Object owner, Object items, Serializable value, Object selected, Object preview, Object extra, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.items = items;
        this.value = value;
        this.selected = selected;
        this.preview = preview;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Shape constructor: it fixes caseIndex at 3 and places each typed argument in the slot that
     * buildIconShapeSheet reads, for example the current IconShape in preview.
     */
    public IconPackSetupAction(Collection collection, IconShapeManager iconShapeManager, ListenerViewRef listenerViewRef, IconPackRegistry iconPackRegistry, IconShape iconShape, IconFactory iconFactory, FlagHolder flagHolder) {
        this.caseIndex = 3;
        this.items = collection;
        this.owner = iconShapeManager;
        this.value = listenerViewRef;
        this.selected = iconPackRegistry;
        this.preview = iconShape;
        this.extra = iconFactory;
        this.callback = flagHolder;
    }
}
