/*
 * Maps an integer operation code and one string argument to a single action on whatever object
 * invoke receives: a Database2 for the query cases, a DialogScope for the dialog cases, and a
 * Context for any other code. Query cases prepare one statement, bind the argument, step it, turn
 * rows into records or boxed values, and close the statement in a finally block. Dialog cases fill
 * in a title, message and buttons on the received scope and return the shared unit value. The
 * caller must pass the input type that matches the operation chosen at construction, because each
 * case casts without checking.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several database queries or dialog setups, chosen by {@code operation},
 * using {@code argument} as the bound value or displayed text.
 */
public final class QueryTask implements Function1 {
    /**
     * Selects the switch branch in invoke. Codes 0 to 21 have their own case, and every other
     * value goes to the default branch.
     */
    public final int operation;
    /**
     * The single string every case consumes, either bound as a SQL parameter or used to build
     * dialog content. It is final, so it is never reassigned after construction.
     */
    public final String argument;

    /**
     * The argument comes first and the operation code second, the reverse of the field order, so
     * call sites must pass them in this order.
     */
    public QueryTask(String str, int operation) {
        this.operation = operation;
        this.argument = str;
    }

    /**
     * Dispatches on operation and returns that case's result: a boxed number, a list, a single
     * record or null for lookups, or the unit value for deletes and dialog setups. Any Throwable,
     * including a ClassCastException from an input of the wrong type, is caught and rethrown
     * unchanged through rethrow rather than wrapped.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            int i = this.operation;
            // Shared return value for cases whose work is a side effect, so every such branch
            // returns the same singleton.
            UnitValue unit = UnitValue.INSTANCE;
            String str = this.argument;
            // Each case ends in a return or a throw, so no branch falls through into the next.
            switch (i) {
                case 0: {
                    Database2 db = (Database2) input;
                    // The EXISTS subquery yields exactly one row holding 0 or 1, so the step check
                    // and the 0 fallback matter only if no row comes back. The flags test keeps
                    // only App rows with none of the bits in 768 set.
                    DbStatement q = db.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ");
                    try {
                        q.bindText(str, 1);
                        // Returned as an Integer, so the caller reads 1 for a matching package and
                        // 0 otherwise; for example, 1 when one App row has that package_name and
                        // flags 0.
                        return Integer.valueOf(q.step() ? (int) q.getLong(0) : 0);
                    } finally {
                        // Closing in finally runs after the return value has been computed, and
                        // also when bind or step throws, so the statement is released on both
                        // paths.
                        q.close();
                    }
                }
                case 1: {
                    Database2 db = (Database2) input;
                    // Several App rows can share a package name with different user values;
                    // ordering by user and taking one row picks the row with the lowest user
                    // value.
                    DbStatement q = db.prepare("\n        SELECT categories FROM App\n        WHERE package_name = (?)\n        ORDER BY user\n        LIMIT 1\n        ");
                    try {
                        q.bindText(str, 1);
                        // Yields that row's categories as a Long, or 0 when the package has no
                        // row, so a missing package and a stored 0 look the same to the caller.
                        return Long.valueOf(q.step() ? q.getLong(0) : 0L);
                    } finally {
                        q.close();
                    }
                }
                case 2: {
                    Database2 db = (Database2) input;
                    // The argument is a LIKE pattern, so any percent sign or underscore in it
                    // matches as a wildcard. Rows whose launcher_ippn starts with '~nld.' and
                    // equals their own source_ippn are also returned, whatever the argument. Only
                    // rows with flag bit 1 clear are kept, oldest timestamp first.
                    DbStatement q = db.prepare("\n        SELECT * FROM CustomIcon\n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?)\n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        ");
                    try {
                        q.bindText(str, 1);
                        // Column positions are looked up by name once, before the row loop, so the
                        // table's column order does not matter and each row reads only by
                        // position.
                        int idIndex = CursorUtils.columnIndex(q, "id");
                        int iconResourceNameIndex = CursorUtils.columnIndex(q, "icon_resource_name");
                        int iconPackageNameIndex = CursorUtils.columnIndex(q, "icon_package_name");
                        int iconClassNameIndex = CursorUtils.columnIndex(q, "icon_class_name");
                        int sourceIppnIndex = CursorUtils.columnIndex(q, "source_ippn");
                        int launcherIppnIndex = CursorUtils.columnIndex(q, "launcher_ippn");
                        int flagsIndex = CursorUtils.columnIndex(q, "flags");
                        int timestampIndex = CursorUtils.columnIndex(q, "timestamp");
                        int itemIdIndex = CursorUtils.columnIndex(q, "item_id");
                        int itemTypeIndex = CursorUtils.columnIndex(q, "item_type");
                        ArrayList arrayList = new ArrayList();
                        while (q.step()) {
                            long id = q.getLong(idIndex);
                            // Only the three icon name columns are checked for SQL NULL and mapped
                            // to Java null; the other text and number columns are read directly.
                            String iconResourceName = q.isNull(iconResourceNameIndex) ? null : q.getText(iconResourceNameIndex);
                            String iconPackageName = q.isNull(iconPackageNameIndex) ? null : q.getText(iconPackageNameIndex);
                            String iconClassName = q.isNull(iconClassNameIndex) ? null : q.getText(iconClassNameIndex);
                            String sourceIppn = q.getText(sourceIppnIndex);
                            String launcherIppn = q.getText(launcherIppnIndex);
                            int flags = (int) q.getLong(flagsIndex);
                            long timestamp = q.getLong(timestampIndex);
                            // item_id and item_type are narrowed from long to int and paired into
                            // an IconRef before the BadgeEntry is built.
                            arrayList.add(new BadgeEntry(id, new IconRef((int) q.getLong(itemIdIndex), (int) q.getLong(itemTypeIndex)), iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp));
                        }
                        // An empty list, not null, is returned when nothing matches.
                        return arrayList;
                    } finally {
                        q.close();
                    }
                }
                case 3: {
                    Database2 db = (Database2) input;
                    // Removes rows with flag bit 1 set that belong to any launcher_ippn other than
                    // the argument. The argument's own flagged rows are kept, and rows with bit 1
                    // clear are untouched.
                    DbStatement q = db.prepare("\n        DELETE FROM CustomIcon\n        WHERE launcher_ippn != (?)\n            AND flags & 1 != 0\n        ");
                    try {
                        q.bindText(str, 1);
                        // A single step runs the DELETE. Its boolean result is ignored because a
                        // delete produces no rows.
                        q.step();
                        return unit;
                    } finally {
                        q.close();
                    }
                }
                case 4: {
                    Database2 db = (Database2) input;
                    // Same row mapping as operation 2, but launcher_ippn must equal the argument
                    // exactly, so wildcards have no effect and the '~nld.' rows are not added.
                    DbStatement q = db.prepare("\n        SELECT * FROM CustomIcon\n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ");
                    try {
                        q.bindText(str, 1);
                        int idIndex = CursorUtils.columnIndex(q, "id");
                        int iconResourceNameIndex = CursorUtils.columnIndex(q, "icon_resource_name");
                        int iconPackageNameIndex = CursorUtils.columnIndex(q, "icon_package_name");
                        int iconClassNameIndex = CursorUtils.columnIndex(q, "icon_class_name");
                        int sourceIppnIndex = CursorUtils.columnIndex(q, "source_ippn");
                        int launcherIppnIndex = CursorUtils.columnIndex(q, "launcher_ippn");
                        int flagsIndex = CursorUtils.columnIndex(q, "flags");
                        int timestampIndex = CursorUtils.columnIndex(q, "timestamp");
                        int itemIdIndex = CursorUtils.columnIndex(q, "item_id");
                        int itemTypeIndex = CursorUtils.columnIndex(q, "item_type");
                        ArrayList arrayList = new ArrayList();
                        while (q.step()) {
                            long id = q.getLong(idIndex);
                            String iconResourceName = q.isNull(iconResourceNameIndex) ? null : q.getText(iconResourceNameIndex);
                            String iconPackageName = q.isNull(iconPackageNameIndex) ? null : q.getText(iconPackageNameIndex);
                            String iconClassName = q.isNull(iconClassNameIndex) ? null : q.getText(iconClassNameIndex);
                            String sourceIppn = q.getText(sourceIppnIndex);
                            String launcherIppn = q.getText(launcherIppnIndex);
                            int flags = (int) q.getLong(flagsIndex);
                            long timestamp = q.getLong(timestampIndex);
                            arrayList.add(new BadgeEntry(id, new IconRef((int) q.getLong(itemIdIndex), (int) q.getLong(itemTypeIndex)), iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp));
                        }
                        return arrayList;
                    } finally {
                        q.close();
                    }
                }
                case 5: {
                    Database2 db = (Database2) input;
                    // Finds icon resource names reused by more than one custom icon of item_type 2
                    // attached to a Shortcut of type 3, most frequent first. Names used only once
                    // and NULL names are left out.
                    DbStatement q = db.prepare("\n        SELECT C.icon_resource_name FROM CustomIcon C\n        JOIN Shortcut S ON C.item_id = S.id\n        WHERE S.type = 3\n            AND C.item_type = 2\n            AND C.launcher_ippn = (?)\n            AND C.source_ippn = (?)\n            AND C.icon_resource_name IS NOT NULL\n        GROUP BY C.icon_resource_name\n        HAVING COUNT(*) > 1\n        ORDER BY COUNT(*) DESC\n        ");
                    try {
                        q.bindText(str, 1);
                        // The same argument is bound to both placeholders, so only rows whose
                        // launcher_ippn and source_ippn both equal it are counted.
                        q.bindText(str, 2);
                        ArrayList arrayList = new ArrayList();
                        while (q.step()) {
                            // Column 0 is the only selected column, the grouped
                            // icon_resource_name. The result is therefore a list of strings, empty
                            // when no name repeats.
                            arrayList.add(q.getText(0));
                        }
                        return arrayList;
                    } finally {
                        q.close();
                    }
                }
                case 6: {
                    DialogScope dialogHost = (DialogScope) input;
                    // Cases 6 and 7 differ only in the message resource. Both use the argument as
                    // the title and tag the dialog as BACKUP.
                    dialogHost.setTitle(str);
                    dialogHost.tag = "BACKUP";
                    // The value applyMessage returns is passed in the place where the other dialog
                    // cases pass the positive button text, and the okay string resource is among
                    // its inputs.
                    DialogSheetUtils.setPositiveButton(dialogHost, LauncherHelpers.applyMessage(dialogHost.context, R.string.backup_restore_failed_cause_invalid_file, dialogHost, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 7: {
                    DialogScope dialogHost = (DialogScope) input;
                    dialogHost.setTitle(str);
                    dialogHost.tag = "BACKUP";
                    DialogSheetUtils.setPositiveButton(dialogHost, LauncherHelpers.applyMessage(dialogHost.context, R.string.backup_restore_failed_cause_invalid_user, dialogHost, 6, R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 8: {
                    DialogScope dialogHost = (DialogScope) input;
                    Context context = dialogHost.context;
                    // Unlike cases 6 and 7, the title here is a fixed string and the argument goes
                    // into the message instead.
                    dialogHost.setTitle(context.getText(R.string.backup_restore_failed));
                    dialogHost.tag = "BACKUP";
                    // The message is formatted from the extension resource, with the argument and
                    // the literal .nlb as its two format arguments.
                    DialogSheetUtils.setMessage(dialogHost, ColorCompat.formatString(context, R.string.backup_restore_failed_cause_invalid_extension, new FormatArg(2, str), new FormatArg(2, ".nlb")), 6);
                    DialogSheetUtils.setPositiveButton(dialogHost, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 9: {
                    DialogScope buttonSheetBuilder = (DialogScope) input;
                    Context context = buttonSheetBuilder.context;
                    // Builds a confirmation sheet in this order: a prompt naming the argument, an
                    // item describing the override, a confirm action, then a cancel button.
                    buttonSheetBuilder.setTitle(context.getText(R.string.restore_backup), null);
                    buttonSheetBuilder.tag = "BACKUP";
                    DialogSheetUtils.addMessageItem(buttonSheetBuilder, ColorCompat.formatString(context, R.string.restore_backup_confirmation_prompt, new FormatArg(2, str)), false, 14);
                    DialogSheetUtils.addMessageItem(buttonSheetBuilder, context.getText(R.string.backup_restore_dialog_item_override_description), false, 14);
                    DialogSheetUtils.setTitleAndAction(buttonSheetBuilder, context.getText(R.string.button_confirm), null, 6);
                    DialogSheetUtils.addCancelButton(buttonSheetBuilder);
                    return unit;
                }
                case 10: {
                    DialogScope dialogHost = (DialogScope) input;
                    // The argument is handed both to the preview model and to the action bound to
                    // the content layout, so both receive the same value.
                    ShortcutPreview shortcutPreview = new ShortcutPreview(str, null, 0);
                    dialogHost.setContentLayout(R.layout.dialog_content_shortcut_preview, new LauncherAction(shortcutPreview, str));
                    Context context = dialogHost.context;
                    dialogHost.setTitle(context.getText(R.string.account_login_success_dialog_title));
                    dialogHost.tag = "USER_EMAIL_CHANGED";
                    // Unlike the plain okay buttons in the other cases, which pass false and 62,
                    // this positive button passes true in the third parameter and 50 as the last
                    // value.
                    DialogSheetUtils.setPositiveButton(dialogHost, context.getText(R.string.button_great), null, true, false, null, 50);
                    return unit;
                }
                case 11: {
                    DialogScope dialogHost = (DialogScope) input;
                    Context context = dialogHost.context;
                    dialogHost.setTitle(context.getText(R.string.error_unknown));
                    // The argument is shown verbatim as the message body. Unlike the backup
                    // dialogs, no tag is set.
                    DialogSheetUtils.setMessage(dialogHost, str, 6);
                    DialogSheetUtils.setPositiveButton(dialogHost, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 12: {
                    Database2 db = (Database2) input;
                    // Looks up a purchase by its token. Only the first row is read, and null is
                    // returned when no row matches.
                    DbStatement q = db.prepare("SELECT * FROM Purchase WHERE purchase_token = ?");
                    try {
                        q.bindText(str, 1);
                        int purchaseTokenIndex = CursorUtils.columnIndex(q, "purchase_token");
                        int skuIndex = CursorUtils.columnIndex(q, "sku");
                        int purchaseTimeIndex = CursorUtils.columnIndex(q, "purchase_time");
                        int orderIdIndex = CursorUtils.columnIndex(q, "order_id");
                        int jwtIndex = CursorUtils.columnIndex(q, "jwt");
                        int flagsIndex = CursorUtils.columnIndex(q, "flags");
                        // Only jwt is checked for SQL NULL here, and flags is narrowed from long
                        // to int.
                        return q.step() ? new MemberDescriptor(q.getText(purchaseTokenIndex), q.getText(skuIndex), q.getLong(purchaseTimeIndex), q.getText(orderIdIndex), q.isNull(jwtIndex) ? null : q.getText(jwtIndex), (int) q.getLong(flagsIndex)) : null;
                    } finally {
                        q.close();
                    }
                }
                case 13: {
                    DialogScope dialogHost = (DialogScope) input;
                    Context context = dialogHost.context;
                    // Uses getString rather than getText for the title, so any styling in the
                    // resource is dropped.
                    dialogHost.setTitle(context.getString(R.string.invite_gift_dialog_title));
                    DialogSheetUtils.setIcon(dialogHost, R.drawable.ic_ip_act_ic_fluent_gift, 2);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The argument is inserted into the reward placeholder string, which is
                    // wrapped in a SpannableString so that a span can be attached.
                    SpannableString reward = SpannableString.valueOf(context.getString(R.string.invite_reward_placeholder, str));
                    // Style 1 is applied over the whole reward text, from 0 to its length, before
                    // the reward is passed into the message formatting.
                    reward.setSpan(new StyleSpan(1), 0, reward.length(), 17);
                    spannableStringBuilder.append((CharSequence) ColorCompat.formatString(context, R.string.invite_gift_dialog_message, reward));
                    // The builder's contents are copied into an immutable SpannedString before
                    // being set as the message.
                    DialogSheetUtils.setMessage(dialogHost, new SpannedString(spannableStringBuilder), 6);
                    DialogSheetUtils.setPositiveButton(dialogHost, context.getText(R.string.invite_gift_dialog_confirm), null, false, false, null, 62);
                    // A second button, added after the positive one, offers the maybe-later
                    // choice.
                    DialogSheetUtils.addButton(dialogHost, context.getText(R.string.button_maybe_later), null, 6);
                    return unit;
                }
                case 14: {
                    DialogScope dialogHost = (DialogScope) input;
                    Context context = dialogHost.context;
                    dialogHost.setTitle(context.getText(R.string.error_unknown));
                    // getString with a format argument inserts the argument into the error text.
                    DialogSheetUtils.setMessage(dialogHost, context.getString(R.string.secret_command_dialog_error_message, str), 6);
                    DialogSheetUtils.setPositiveButton(dialogHost, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 15: {
                    Database2 db = (Database2) input;
                    // Deletes every SimilarApp row whose original package is the argument; one
                    // step executes it.
                    DbStatement q = db.prepare("\n        DELETE FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ");
                    try {
                        q.bindText(str, 1);
                        q.step();
                        return unit;
                    } finally {
                        q.close();
                    }
                }
                case 16: {
                    Database2 db = (Database2) input;
                    // Returns the similar apps for one package ordered by similar_app_index, or an
                    // empty list when there are none.
                    DbStatement q = db.prepare("\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ");
                    try {
                        q.bindText(str, 1);
                        int originalPackageNameIndex = CursorUtils.columnIndex(q, "original_app_package_name");
                        int similarPackageNameIndex = CursorUtils.columnIndex(q, "similar_app_package_name");
                        int similarAppIndexIndex = CursorUtils.columnIndex(q, "similar_app_index");
                        int flagsIndex = CursorUtils.columnIndex(q, "flags");
                        int timestampIndex = CursorUtils.columnIndex(q, "timestamp");
                        ArrayList arrayList = new ArrayList();
                        while (q.step()) {
                            // similar_app_index and flags are narrowed from long to int, and no
                            // column is null-checked.
                            arrayList.add(new SimilarAppRecord(q.getText(originalPackageNameIndex), q.getText(similarPackageNameIndex), (int) q.getLong(similarAppIndexIndex), (int) q.getLong(flagsIndex), q.getLong(timestampIndex)));
                        }
                        return arrayList;
                    } finally {
                        q.close();
                    }
                }
                case 17: {
                    Database2 db = (Database2) input;
                    // Deletes the theme with this id. If no such theme exists, no row changes.
                    DbStatement q = db.prepare("DELETE FROM Theme WHERE theme_id = ?");
                    try {
                        q.bindText(str, 1);
                        q.step();
                        return unit;
                    } finally {
                        q.close();
                    }
                }
                case 18: {
                    Database2 db = (Database2) input;
                    // Reads at most one theme by id and returns null if none matches.
                    DbStatement q = db.prepare("SELECT * FROM Theme WHERE theme_id = ?");
                    try {
                        q.bindText(str, 1);
                        int themeIdIndex = CursorUtils.columnIndex(q, "theme_id");
                        int wallpaperIdIndex = CursorUtils.columnIndex(q, "wallpaper_id");
                        int iconPackPackageNameIndex = CursorUtils.columnIndex(q, "icon_pack_package_name");
                        int iconPackDisplayNameIndex = CursorUtils.columnIndex(q, "icon_pack_display_name");
                        int iconSizePercentageIndex = CursorUtils.columnIndex(q, "icon_size_percentage");
                        int iconShapeIdIndex = CursorUtils.columnIndex(q, "icon_shape_id");
                        int fontIdIndex = CursorUtils.columnIndex(q, "font_id");
                        int preferHybridModeIndex = CursorUtils.columnIndex(q, "prefer_hybrid_mode");
                        int textColorStrategyIndex = CursorUtils.columnIndex(q, "text_color_strategy");
                        int themeColorOverrideIndex = CursorUtils.columnIndex(q, "theme_color_override");
                        int atAGlanceStyleUuidIndex = CursorUtils.columnIndex(q, "at_a_glance_style_uuid");
                        int topPaddingPercentageIndex = CursorUtils.columnIndex(q, "top_padding_percentage");
                        int createdAtIndex = CursorUtils.columnIndex(q, "created_at");
                        int creationReasonIndex = CursorUtils.columnIndex(q, "creation_reason");
                        int creationReasonPayloadIndex = CursorUtils.columnIndex(q, "creation_reason_payload");
                        if (q.step()) {
                            // prefer_hybrid_mode is stored as an integer and becomes true for any
                            // nonzero value. The two nullable integer columns become a boxed
                            // Integer or null, and top_padding_percentage is read as a double and
                            // narrowed to float.
                            return new ThemeEntity(q.getText(themeIdIndex), q.getText(wallpaperIdIndex), q.isNull(iconPackPackageNameIndex) ? null : q.getText(iconPackPackageNameIndex), q.isNull(iconPackDisplayNameIndex) ? null : q.getText(iconPackDisplayNameIndex), (int) q.getLong(iconSizePercentageIndex), (int) q.getLong(iconShapeIdIndex), q.getText(fontIdIndex), (int) q.getLong(preferHybridModeIndex) != 0, q.isNull(textColorStrategyIndex) ? null : Integer.valueOf((int) q.getLong(textColorStrategyIndex)), q.isNull(themeColorOverrideIndex) ? null : Integer.valueOf((int) q.getLong(themeColorOverrideIndex)), q.getText(atAGlanceStyleUuidIndex), (float) q.getDouble(topPaddingPercentageIndex), q.getLong(createdAtIndex), q.getText(creationReasonIndex), q.isNull(creationReasonPayloadIndex) ? null : q.getText(creationReasonPayloadIndex));
                        }
                        return null;
                    } finally {
                        q.close();
                    }
                }
                case 19: {
                    Database2 db = (Database2) input;
                    // Unlike operation 18, this collects every theme that shares the wallpaper id
                    // into a list, using the same column mapping.
                    DbStatement q = db.prepare("SELECT * FROM Theme WHERE wallpaper_id = ?");
                    try {
                        q.bindText(str, 1);
                        int themeIdIndex = CursorUtils.columnIndex(q, "theme_id");
                        int wallpaperIdIndex = CursorUtils.columnIndex(q, "wallpaper_id");
                        int iconPackPackageNameIndex = CursorUtils.columnIndex(q, "icon_pack_package_name");
                        int iconPackDisplayNameIndex = CursorUtils.columnIndex(q, "icon_pack_display_name");
                        int iconSizePercentageIndex = CursorUtils.columnIndex(q, "icon_size_percentage");
                        int iconShapeIdIndex = CursorUtils.columnIndex(q, "icon_shape_id");
                        int fontIdIndex = CursorUtils.columnIndex(q, "font_id");
                        int preferHybridModeIndex = CursorUtils.columnIndex(q, "prefer_hybrid_mode");
                        int textColorStrategyIndex = CursorUtils.columnIndex(q, "text_color_strategy");
                        int themeColorOverrideIndex = CursorUtils.columnIndex(q, "theme_color_override");
                        int atAGlanceStyleUuidIndex = CursorUtils.columnIndex(q, "at_a_glance_style_uuid");
                        int topPaddingPercentageIndex = CursorUtils.columnIndex(q, "top_padding_percentage");
                        int createdAtIndex = CursorUtils.columnIndex(q, "created_at");
                        int creationReasonIndex = CursorUtils.columnIndex(q, "creation_reason");
                        int creationReasonPayloadIndex = CursorUtils.columnIndex(q, "creation_reason_payload");
                        ArrayList arrayList = new ArrayList();
                        while (q.step()) {
                            String themeId = q.getText(themeIdIndex);
                            String wallpaperId = q.getText(wallpaperIdIndex);
                            String iconPackPackageName = q.isNull(iconPackPackageNameIndex) ? null : q.getText(iconPackPackageNameIndex);
                            String iconPackDisplayName = q.isNull(iconPackDisplayNameIndex) ? null : q.getText(iconPackDisplayNameIndex);
                            int iconSizePercentage = (int) q.getLong(iconSizePercentageIndex);
                            int iconShapeId = (int) q.getLong(iconShapeIdIndex);
                            String fontId = q.getText(fontIdIndex);
                            boolean z = (int) q.getLong(preferHybridModeIndex) != 0;
                            Integer textColorStrategy = q.isNull(textColorStrategyIndex) ? null : Integer.valueOf((int) q.getLong(textColorStrategyIndex));
                            Integer themeColorOverride = q.isNull(themeColorOverrideIndex) ? null : Integer.valueOf((int) q.getLong(themeColorOverrideIndex));
                            String atAGlanceStyleUuid = q.getText(atAGlanceStyleUuidIndex);
                            float f = (float) q.getDouble(topPaddingPercentageIndex);
                            long createdAt = q.getLong(createdAtIndex);
                            String creationReason = q.getText(creationReasonIndex);
                            arrayList.add(new ThemeEntity(themeId, wallpaperId, iconPackPackageName, iconPackDisplayName, iconSizePercentage, iconShapeId, fontId, z, textColorStrategy, themeColorOverride, atAGlanceStyleUuid, f, createdAt, creationReason, q.isNull(creationReasonPayloadIndex) ? null : q.getText(creationReasonPayloadIndex)));
                        }
                        // An empty list is returned when no theme uses the wallpaper.
                        return arrayList;
                    } finally {
                        q.close();
                    }
                }
                case 20: {
                    DialogScope dialogHost = (DialogScope) input;
                    dialogHost.setTitle(dialogHost.context.getText(R.string.analytics_request_data_successful_title));
                    // The argument is given to OpenLinkAction as the positive button's action, and
                    // the button text comes from applyMessage with the open link resource.
                    DialogSheetUtils.setPositiveButton(dialogHost, LauncherHelpers.applyMessage(dialogHost.context, R.string.analytics_request_data_successful_summary, dialogHost, 6, R.string.button_open_link), null, false, false, new OpenLinkAction(str, null, 1), 30);
                    // Passes null, so no dismiss callback is set on this dialog.
                    dialogHost.setOnDismiss(null);
                    return unit;
                }
                case 21: {
                    Database2 db = (Database2) input;
                    // Reads one wallpaper row by its text id. entity_id and resource_id are
                    // narrowed to int, only crop may be NULL, and null is returned when no row
                    // matches.
                    DbStatement q = db.prepare("SELECT * FROM wallpaper WHERE id = ?");
                    try {
                        q.bindText(str, 1);
                        int entityIdIndex = CursorUtils.columnIndex(q, "entity_id");
                        int idIndex = CursorUtils.columnIndex(q, "id");
                        int typeIndex = CursorUtils.columnIndex(q, "type");
                        int dataIndex = CursorUtils.columnIndex(q, "data");
                        int resourceIdIndex = CursorUtils.columnIndex(q, "resource_id");
                        int cropIndex = CursorUtils.columnIndex(q, "crop");
                        return q.step() ? new WallpaperRecord((int) q.getLong(entityIdIndex), q.getText(idIndex), q.getText(typeIndex), q.getText(dataIndex), (int) q.getLong(resourceIdIndex), q.isNull(cropIndex) ? null : q.getText(cropIndex)) : null;
                    } finally {
                        q.close();
                    }
                }
                default: {
                    // Any other operation code returns the argument itself. The cast still
                    // requires the input to be a Context, or null, and a non-null input of another
                    // type fails with a ClassCastException.
                    Context context = (Context) input;
                    return str;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw here only lets the compiler see that this path
            // ends.
            throw rethrow(th);
        }
    }

    /**
     * Because T is erased, the cast in the body is unchecked, so the original Throwable, checked
     * or not, is thrown as is. Callers of invoke therefore see the same exception type with no
     * wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
