/*
 * One Function1 whose kind, fixed at construction, picks one of six behaviours: four build dialog
 * sheets on a DialogScope (item details, connection error, font chooser, widget stack creation)
 * and two act on a ShortcutRegistry (toggling a shortcut flag bit, handling an Intent). The fields
 * primary, secondary and enabled are untyped slots whose meaning depends on kind, and each branch
 * casts them, so a kind paired with the wrong objects fails with ClassCastException. Every branch
 * returns Unit.INSTANCE except the intent branch, which passes back whatever SuspendRunner2.handle
 * returns.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.text.FontSource;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogAction implements Function1 {
    public final int kind;
    public final Object primary;
    public final boolean enabled;
    public final Object secondary;

    /**
     * The only constructor that takes kind from the caller, so kinds 3, 4 and anything above go
     * through it; the typed constructors below fix kind at 0, 2 or 1.
     */
    public DialogAction(int kind, Object primary, Object secondary, boolean enabled) {
        this.kind = kind;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    /**
     * Kind 0, the item dialog: primary is the SizeKey whose id becomes the summary, and secondary
     * is the item text.
     */
    public DialogAction(SizeKey primary, String secondary, boolean enabled) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
    }

    /**
     * Kind 2, the font chooser: secondary is the list of font files to show.
     */
    public DialogAction(boolean enabled, FontSource primary, List secondary) {
        this.kind = 2;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1, the connection error dialog: secondary is optional detail text, and primary is the
     * callback handed to the access action.
     */
    public DialogAction(boolean enabled, String secondary, ErrorCallback primary) {
        this.kind = 1;
        this.enabled = enabled;
        this.secondary = secondary;
        this.primary = primary;
    }

    // The kind chosen at construction decides which dialog is built or which action runs on the argument.
    @Override
    public final Object invoke(Object p1) {
        // For kinds 0, 1, 2 and every value outside 0 to 4, p1 must be a DialogScope; for kinds 3
        // and 4 it must be a ShortcutRegistry.
        switch (kind) {
            case 0:
                return showItemDialog((DialogScope) p1);
            case 1:
                return showConnectionError((DialogScope) p1);
            case 2:
                return showFontChooser((DialogScope) p1);
            case 3:
                return updateShortcutFlag((ShortcutRegistry) p1);
            case 4:
                return handleIntent((ShortcutRegistry) p1);
            default:
                return showWidgetStackDialog((DialogScope) p1);
        }
    }

    private Unit showItemDialog(DialogScope dialog) {
        SizeKey theme = (SizeKey) primary;
        String itemId = (String) secondary;
        dialog.setSummary(theme.id);
        DialogSheetUtils.setMessage(dialog, itemId, 6);
        // The Delete button is added only when enabled and gets no action object.
        if (enabled) {
            DialogSheetUtils.addActionButton(dialog, "Delete", null, false, false, null, 62);
        }
        DialogSheetUtils.addButton(dialog, "Close", null, 6);
        return Unit.INSTANCE;
    }

    private Unit showConnectionError(DialogScope dh) {
        String errorDetails = (String) secondary;
        ErrorCallback callback = (ErrorCallback) primary;
        Context ctx = dh.context;
        DialogSheetUtils.setIcon(dh, R.drawable.ic_ip_act_no_internet_connection, 2);
        // When enabled, the summary shows errorDetails, or a generic error string when it is null,
        // and the action button gets a DialogOptions action.
        if (enabled) {
            if (errorDetails != null) {
                dh.setSummary(errorDetails);
            } else {
                dh.setSummary(ctx.getText(R.string.error_something_went_wrong));
            }
            DialogSheetUtils.addActionButton(dh, LauncherHelpers.setLabelText(ctx, R.string.error_no_server_connection, dh, 6, R.string.button_learn_more), null, false, false, new DialogOptions(3, 0, null), 30);
        } else {
            // Otherwise, with details the sheet shows them as the summary plus a no-network
            // message; without details it shows one combined title and description text.
            if (errorDetails != null) {
                dh.setSummary(errorDetails);
                DialogSheetUtils.setMessage(dh, ctx.getText(R.string.error_no_network), 6);
            } else {
                DialogSheetUtils.setMessage(dh, LauncherHelpers.setTextPair(ctx, R.string.error_no_network_v2, dh, R.string.error_no_network_description), 6);
            }
            // The button runs an AllowAccessAction built from the callback, and the negative text
            // is then cleared.
            DialogSheetUtils.addActionButton(dh, ctx.getText(R.string.error_no_network_button), null, false, false, new AllowAccessAction(callback, null, 5), 30);
            dh.setNegativeText(null);
        }
        return Unit.INSTANCE;
    }

    private Unit showFontChooser(DialogScope scope) {
        FontSource fontSource = (FontSource) primary;
        Iterable userFonts = (List) secondary;
        Context ctx = scope.context;
        scope.setTitle(ctx.getText(R.string.dialog_font_header_your_fonts), null);
        scope.tag = "FONT_CHOOSER";
        DialogSheetUtils.addMessageItem(scope, ctx.getText(R.string.font_remove_hint), false, 14);
        // The remove entry is added only when enabled, before the per-file entries.
        if (enabled) {
            fontSource.addRemoveItem(scope);
        }
        // One font entry is added per file, in list order; an empty list adds none, and the
        // add-font action still follows.
        for (File f : (Iterable<File>) userFonts) {
            fontSource.addFontItem(scope, f);
        }
        CharSequence actionLabel = ctx.getText(R.string.dialog_font_add_font);
        LauncherIconLambda button = scope.createButton(R.drawable.ic_ip_act_add);
        DialogSheetUtils.addActionItem(scope, ButtonKind.ADD, actionLabel, null, button, null, 500);
        // The sheet gets a RefreshAction built on the same fontSource and is made cancelable.
        scope.callback = new RefreshAction(4, fontSource);
        scope.cancelable = true;
        return Unit.INSTANCE;
    }

    private Unit updateShortcutFlag(ShortcutRegistry registry) {
        LockableItem key = (LockableItem) primary;
        SuspendRunner2 runner = (SuspendRunner2) secondary;
        // The key is expected to be present in registry.items, because the result is used
        // directly.
        LockableItem item = (LockableItem) registry.items.get(key);
        ShortcutSummary summary = item.getShortcut();
        // Only bit 512 is compared with enabled; if it already matches, nothing happens, so
        // repeating a call with the same value neither calls the refresher nor writes.
        boolean isDeleted = (summary.flags & 512) == 512;
        if (isDeleted != enabled) {
            // The refresher runs before the flag changes and before the write.
            runner.refresher.invoke();
            if (enabled) {
                summary.flags |= 512;
            } else {
                // -513 is every bit except 512, so only that bit is cleared; for example flags 515
                // become 3.
                summary.flags &= -513;
            }
            // A SQLException is logged and not rethrown, so the summary keeps the new flag even
            // when storing it fails.
            try {
                registry.setShortcut(summary);
            } catch (SQLException e) {
                ErrorLogger.log(e);
            }
        }
        return Unit.INSTANCE;
    }

    private Object handleIntent(ShortcutRegistry registry) {
        Intent intent = (Intent) primary;
        SuspendRunner2 runner = (SuspendRunner2) secondary;
        // The handler's result is returned as it is, not replaced with Unit.
        return SuspendRunner2.handle(intent, enabled, runner, registry);
    }

    private Unit showWidgetStackDialog(DialogScope scope) {
        WidgetStackInfo info = (WidgetStackInfo) primary;
        ListenerViewRef ref = (ListenerViewRef) secondary;
        // Both flags are set before any content is added.
        scope.titled = true;
        scope.dismissed = true;
        Context ctx = scope.context;
        scope.setTitle(ctx.getText(R.string.widget_stack_create_dialog_title), null);
        DialogSheetUtils.addVideoItem(scope, VideoSource.of("https://videos.app.example/widget_stack_preview.mpd"), info.videoOptions);
        CharSequence featureSmall = ctx.getText(R.string.widget_stack_feature_small);
        LauncherIconLambda iconSmall = scope.createButton(R.drawable.ic_ip_act_widget_stack);
        // Two feature rows with ids 0 and 1, each with its own icon.
        DialogSheetUtils.addSelectableItem(scope, 0, featureSmall, null, iconSmall, null, false, 884);
        CharSequence featureSwipe = ctx.getText(R.string.widget_stack_feature_swipe);
        LauncherIconLambda iconSwipe = scope.createButton(R.drawable.ic_ip_act_arrows_horizontal);
        DialogSheetUtils.addSelectableItem(scope, 1, featureSwipe, null, iconSwipe, null, false, 884);
        DialogSheetUtils.addMessageItem(scope, ctx.getText(R.string.no_widget_stack_replace_notice), false, 14);
        // When enabled, a title with a SheetListener action of variant 0 is added; otherwise the
        // selection item from info is shown.
        if (enabled) {
            DialogSheetUtils.setTitleAndAction(scope, ctx.getText(R.string.widget_stack_create_dialog_button), new SheetListener(ref, null, 0), 2);
        } else {
            DialogSheetUtils.showSelectionItem(scope, info.selection, 6);
        }
        CharSequence positiveText = ctx.getText(R.string.dialog_widgets_favorites_replace_positive);
        // The replace text goes on the negative button, which is wired to a SheetListener of
        // variant 1.
        SheetListener positiveAction = new SheetListener(ref, null, 1);
        scope.addNegativeButton(positiveText, positiveAction);
        return Unit.INSTANCE;
    }
}
