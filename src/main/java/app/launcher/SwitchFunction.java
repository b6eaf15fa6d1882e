/*
 * Packs many small callbacks into one Function1: the constructor fixes a case selector and one
 * integer argument, and invoke casts its single input to whatever that case expects and acts on
 * it. Database cases compile a SQL statement on the given Database2, bind the integer as a row id
 * or type, map the row or rows into records or icon bytes, and close the statement in a finally
 * block. Dialog cases fill a DialogScope with title, message and buttons and return
 * UnitValue.INSTANCE. The remaining cases compare an item's field with the integer, load a
 * drawable, or throw. Any throwable raised inside invoke leaves it unchanged through rethrow.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import dralalio.launcher.R;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state beyond two final ints, so one instance can be invoked repeatedly; each call
 * builds its own statement or dialog content from scratch.
 */
public final class SwitchFunction implements Function1 {
    
    /**
     * Selects the branch in invoke: 0 to 16 each have their own case, and every other value,
     * including negatives, falls through to the Widget lookup in the default branch.
     */
    public final int caseIndex;
    /**
     * The single integer each branch works with: a row id for the App, Shortcut and Widget
     * queries, a type or feed id for the Feed queries, a resource id for the drawable cases, a key
     * or id to compare against, an index in an error message, or a value handed to LauncherHelpers
     * for the dialogs.
     */
    public final int argValue;

	/**
	 * Note the parameter order: the argument comes first and the case selector second, the reverse
	 * of the field declaration order.
	 */
	public SwitchFunction(int arg, int caseIndex) {
		this.caseIndex = caseIndex;
		this.argValue = arg;
    }

    /**
     * Builds the same state as the two-argument constructor, again with the argument first and the
     * selector last.
     */
    public SwitchFunction(int arg, Object unusedArgument, int caseIndex) {
		this.caseIndex = caseIndex;
		this.argValue = arg;
    }

    @Override
	public final Object invoke(Object innerInput) {
		// Catching Throwable here lets every failure, including any checked exception from the
		// helpers called below, leave invoke through rethrow without being wrapped in another
		// exception.
		try {
			// Shared result for the dialog branches, which change the sheet in place and have
			// nothing else to return.
			UnitValue unit = UnitValue.INSTANCE;
			int arg = this.argValue;
			switch (this.caseIndex) {
				case 0 -> {
                    DialogScope messageSheet = (DialogScope) innerInput;
                    Context context = messageSheet.context;
                    int titleRes;
                    // The helper's result picks the wording: 0 gives the tip title, 1 the settings
                    // title, and any other value throws NoWhenBranchMatchedException, so arg must
                    // map to one of those two.
                    switch (LauncherHelpers.ordinal(arg)) {
                        case 0 -> titleRes = R.string.quick_lock_accessibility_dialog_title_tip;
                        case 1 -> titleRes = R.string.quick_lock_accessibility_dialog_title_settings;
                        default -> throw new NoWhenBranchMatchedException();
                    }
                    messageSheet.setTitle(context.getText(titleRes));
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The first paragraph embeds the lock screen implementation title as a format
                    // argument and ends with a newline; the extra newline appended next leaves an
                    // empty line between the two paragraphs.
                    builder.append(ColorCompat.formatString(context,
                            R.string.quick_lock_accessibility_dialog_paragraph_quick_lock,
                            new FormatArg(3, context.getText(R.string.pref_lock_screen_implementation_title_v2))))
                            .append('\n');
                    builder.append('\n');
                    CharSequence body;
                    // Same switch expression as for the title, so body and title stay paired:
                    // ordinal 0 adds a paragraph that spells out the settings path built from
                    // three string resources, ordinal 1 a plain paragraph without the path.
                    switch (LauncherHelpers.ordinal(arg)) {
                        case 0 -> body = ColorCompat.formatString(context,
                                R.string.quick_lock_accessibility_dialog_paragraph_accessibility_when_turned_on_settings_path,
                                new FormatArg(3,
                                ColorCompat.buildTitle(context, R.string.pref_title,
                                        R.string.pref_category_productivity, R.string.pref_lock_screen_implementation_title_v2)));
                        case 1 -> body = context.getText(
                                R.string.quick_lock_accessibility_dialog_paragraph_accessibility_when_turned_on);
                        default -> throw new NoWhenBranchMatchedException();
                    }

                    builder.append(body);
                    // The builder's text and spans are handed over as an immutable SpannedString;
                    // the trailing integers passed to setMessage and to the button helpers are
                    // kept exactly as given.
                    DialogSheetUtils.setMessage(
                            messageSheet, 
                            new SpannedString(builder), 
                            6);
                    // Adds an acknowledge button first and then a second button for keeping the
                    // feature disabled.
                    DialogSheetUtils.addPositiveButton(messageSheet, 
                            context.getText(R.string.button_understood), 
                            null, 
                            false, 
                            false, 
                            null, 
                            62);
                    DialogSheetUtils.addButton(messageSheet, 
                            context.getText(R.string.button_keep_disabled), 
                            null, 
                            6);
                    return unit;
                }
                case 1 -> {
                    // Looks up one App row by primary key; arg is widened to long for bindLong, so
                    // for example arg 12 binds the id 12L.
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT * FROM App\n        WHERE id = (?)\n        ");
                    long id = arg;
                    AppRecord app;
                    try {
                        statement.bindLong(1, id);
                        // Column positions are resolved by name before stepping, so the mapping
                        // below does not depend on the column order that SELECT * produces.
                        int idIndex = CursorUtils.getColumnIndex(statement, "id");
                        int packageNameIndex = CursorUtils.getColumnIndex(statement, "package_name");
                        int classNameIndex = CursorUtils.getColumnIndex(statement, "class_name");
                        int userIndex = CursorUtils.getColumnIndex(statement, "user");
                        int flagsIndex = CursorUtils.getColumnIndex(statement, "flags");
                        int versionCodeIndex = CursorUtils.getColumnIndex(statement, "version_code");
                        int installDateIndex = CursorUtils.getColumnIndex(statement, "install_date");
                        int addedToDbDateIndex = CursorUtils.getColumnIndex(statement, "added_to_db_date");
                        int lastUpdatedDateIndex = CursorUtils.getColumnIndex(statement, "last_updated_date");
                        int usageIndex = CursorUtils.getColumnIndex(statement, "usage");
                        int categoriesIndex = CursorUtils.getColumnIndex(statement, "categories");
                        int customIconIdIndex = CursorUtils.getColumnIndex(statement, "custom_icon_id");
                        int iconIndex = CursorUtils.getColumnIndex(statement, "icon");
                        int labelIndex = CursorUtils.getColumnIndex(statement, "label");
                        int normalizedLabelIndex = CursorUtils.getColumnIndex(statement, "normalized_label");
                        int sectionLabelIndex = CursorUtils.getColumnIndex(statement, "section_label");
                        int storeCategoryIndex = CursorUtils.getColumnIndex(statement, "store_cat");
                        int rankIndex = CursorUtils.getColumnIndex(statement, "rank");
                        int iconColorIndex = CursorUtils.getColumnIndex(statement, "icon_color");
                        // Only the first row is read; when no row matches, the branch returns null
                        // instead of throwing.
                        if (statement.step()) {
                            // Integer columns come back as 64-bit values and are narrowed with an
                            // int cast, which keeps only the low 32 bits, so a stored 4294967297
                            // would read back as 1.
                            int appId = (int) statement.getLong(idIndex);
                            String packageName = statement.getText(packageNameIndex);
                            String className = statement.getText(classNameIndex);
                            long user = statement.getLong(userIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            long versionCode = statement.getLong(versionCodeIndex);
                            long installDate = statement.getLong(installDateIndex);
                            long addedToDbDate = statement.getLong(addedToDbDateIndex);
                            long lastUpdatedDate = statement.getLong(lastUpdatedDateIndex);
                            int usage = (int) statement.getLong(usageIndex);
                            long categories = statement.getLong(categoriesIndex);
                            // custom_icon_id is read through an isNull check, so a NULL column
                            // becomes a null Long rather than 0.
                            Long customIconId = statement.isNull(customIconIdIndex)
                                    ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                            byte[] icon = statement.getBlob(iconIndex);
                            app = new AppRecord(appId, packageName, className, user, flags, versionCode,
                                    installDate, addedToDbDate, lastUpdatedDate, usage, categories, customIconId, icon);
                            // The label fields, store category, rank and icon color are set after
                            // construction because the AppRecord constructor does not take them.
                            app.label = statement.getText(labelIndex);
                            String normalizedLabel = statement.getText(normalizedLabelIndex);
                            // The stored normalized text is turned into a NormalizedLabel by
                            // LabelConverters, the same conversion used for shortcuts and widgets
                            // below.
                            app.normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabel);
                            app.sectionLabel = statement.getText(sectionLabelIndex);
                            app.storeCategory = (int) statement.getLong(storeCategoryIndex);
                            app.rank = (int) statement.getLong(rankIndex);
                            app.iconColor = (int) statement.getLong(iconColorIndex);
                        } else {
                            app = null;
                        }
                    } finally {
                        // Closing in finally releases the statement whether the row was found,
                        // missing, or a read threw; in the last case the exception then reaches
                        // the outer catch.
                        statement.close();
                    }
                    return app;
                }
                case 2 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT icon FROM App\n        WHERE id = (?)\n        ");
                    long id = arg;
                    try {
                        statement.bindLong(1, id);
                        // Evaluated left to right: step must yield a row before isNull is checked,
                        // so a missing row and a NULL icon both give null, e.g. id 42 with no row
                        // returns null without touching column 0.
                        return statement.step() && !statement.isNull(0) ? statement.getBlob(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 3 -> {
                    // Returns a boxed Boolean that is true for every item whose itemKey differs
                    // from arg and false for the item that matches it.
                    return ((StoredItemState) innerInput).itemKey != arg;
                }
                case 4 -> {
                    // Same comparison as the previous case, but on the id field.
                    return ((StoredItemState) innerInput).id != arg;
                }
                case 5 -> {
                    ((Integer) innerInput).intValue();
                    throw new IndexOutOfBoundsException("Collection doesn't contain element at index "
                            + arg + ".");
                }
                case 6 -> {
                    DialogScope messageSheet = (DialogScope) innerInput;
                    Context context = messageSheet.context;
                    // The message comes from LauncherHelpers.setTextPair with the haptics checker
                    // result string and arg; the trailing integer passed to setMessage differs
                    // from the other dialog cases and is kept as given.
                    DialogSheetUtils.setMessage(messageSheet, 
                            LauncherHelpers.setTextPair(context, 
                                    R.string.haptics_support_checker_result, 
                                    messageSheet, 
                                    arg), 
                            2);
                    // Only one button is added, so this dialog offers a single acknowledgement.
                    DialogSheetUtils.addPositiveButton(messageSheet, 
                            context.getText(R.string.button_okay), 
                            null, 
                            false, 
                            false, 
                            null, 
                            62);
                    return unit;
                }
                case 7 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT * FROM Feed\n        WHERE type = (?)\n        ORDER BY id, item_index\n        ");
                    long type = arg;
                    try {
                        statement.bindLong(1, type);
                        int idIndex = CursorUtils.getColumnIndex(statement, "id");
                        int typeIndex = CursorUtils.getColumnIndex(statement, "type");
                        int itemIndexIndex = CursorUtils.getColumnIndex(statement, "item_index");
                        int uploadTimestampIndex = CursorUtils.getColumnIndex(statement, "upload_timestamp");
                        int flagsIndex = CursorUtils.getColumnIndex(statement, "flags");
                        int itemIdIndex = CursorUtils.getColumnIndex(statement, "item_id");
                        int itemTypeIndex = CursorUtils.getColumnIndex(statement, "item_type");
                        ArrayList<FeedEntry> entries = new ArrayList<>();
                        // Each row becomes one FeedEntry, with item_id and item_type grouped into
                        // a FeedItemRef.
                        while (statement.step()) {
                            int entryId = (int) statement.getLong(idIndex);
                            int entryType = (int) statement.getLong(typeIndex);
                            int itemIndex = (int) statement.getLong(itemIndexIndex);
                            long uploadTimestamp = statement.getLong(uploadTimestampIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            int itemId = (int) statement.getLong(itemIdIndex);
                            int itemType = (int) statement.getLong(itemTypeIndex);
                            FeedItemRef item = new FeedItemRef(itemId, itemType);
                            entries.add(new FeedEntry(entryId, entryType, item, itemIndex, uploadTimestamp, flags));
                        }
                        // A zero-length array is passed so toArray allocates one of the exact
                        // size; with no matching rows the result is an empty FeedEntry array, not
                        // null.
                        return entries.toArray(new FeedEntry[0]);
                    } finally {
                        statement.close();
                    }
                }
                case 8 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT item_id AS id, item_type AS type FROM Feed\n        WHERE id = (?)\n            AND type = (?)\n        ORDER BY item_index\n        ");
                    long id = arg;
                    ArrayList<FeedItemRef> items;
                    try {
                        statement.bindLong(1, id);
                        // The second placeholder is bound to the fixed type 3 rather than to an
                        // argument, so only rows of that type are returned.
                        statement.bindLong(2, 3);
                        items = new ArrayList<>();
                        while (statement.step()) {
                            int itemId = (int) statement.getLong(0);
                            int itemType = (int) statement.getLong(1);
                            items.add(new FeedItemRef(itemId, itemType));
                        }
                    } finally {
                        statement.close();
                    }
                    // An empty list, not null, is returned when no rows match.
                    return items;
                }
                case 9 -> {
                    Context context = (Context) innerInput;
                    // Loads the drawable named by arg from the context and tints it with the
                    // theme's onBackgroundColor attribute resolved against that same context.
                    return DrawableTint.tint(context.getDrawable(arg),
                            ThemeColors.resolveColor(context, R.attr.onBackgroundColor, null, 6));
                }
                case 10 -> {
                    DialogScope messageSheet = (DialogScope) innerInput;
                    Context context = messageSheet.context;
                    // Same shape as the haptics result dialog, but with the invite-accepting
                    // failure string; arg is again passed to setTextPair.
                    DialogSheetUtils.setMessage(messageSheet, 
                            LauncherHelpers.setTextPair(context, 
                                    R.string.invite_accepting_failed_title, 
                                    messageSheet, 
                                    arg), 
                            6);
                    DialogSheetUtils.addPositiveButton(messageSheet, 
                            context.getText(R.string.button_okay), 
                            null, 
                            false, 
                            false, 
                            null, 
                            62);
                    return unit;
                }
                case 11 -> {
                    // True only when the entry's item id equals arg.
                    return ((ListEntry) innerInput).item.id == arg;
                }
                case 12 -> {
                    // Same test as case 11, applied to grid entries.
                    return ((GridEntry) innerInput).item.id == arg;
                }
                case 13 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT icon_not_badged FROM Shortcut\n        WHERE id = (?)\n        ");
                    long id = arg;
                    try {
                        statement.bindLong(1, id);
                        return statement.step() && !statement.isNull(0) ? statement.getBlob(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 14 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("SELECT * FROM Shortcut WHERE id = (?)");
                    long id = arg;
                    ShortcutEntity shortcut;
                    try {
                        statement.bindLong(1, id);
                        int idIndex = CursorUtils.getColumnIndex(statement, "id");
                        int packageNameIndex = CursorUtils.getColumnIndex(statement, "package_name");
                        int classNameIndex = CursorUtils.getColumnIndex(statement, "class_name");
                        int userIndex = CursorUtils.getColumnIndex(statement, "user");
                        int shortcutIdIndex = CursorUtils.getColumnIndex(statement, "shortcut_id");
                        int launchIntentsIndex = CursorUtils.getColumnIndex(statement, "launch_intents");
                        int categoriesIndex = CursorUtils.getColumnIndex(statement, "categories");
                        int labelIndex = CursorUtils.getColumnIndex(statement, "label");
                        int originalLabelIndex = CursorUtils.getColumnIndex(statement, "original_label");
                        int normalizedLabelIndex = CursorUtils.getColumnIndex(statement, "normalized_label");
                        int sectionLabelIndex = CursorUtils.getColumnIndex(statement, "section_label");
                        int flagsIndex = CursorUtils.getColumnIndex(statement, "flags");
                        int originalIconIndex = CursorUtils.getColumnIndex(statement, "original_icon");
                        int timeStampIndex = CursorUtils.getColumnIndex(statement, "time_stamp");
                        int typeIndex = CursorUtils.getColumnIndex(statement, "type");
                        int fallbackAppIdIndex = CursorUtils.getColumnIndex(statement, "fallback_app_id");
                        int appIdIndex = CursorUtils.getColumnIndex(statement, "app_id");
                        int usageIndex = CursorUtils.getColumnIndex(statement, "usage");
                        int iconResIndex = CursorUtils.getColumnIndex(statement, "icon_res");
                        int longLabelIndex = CursorUtils.getColumnIndex(statement, "long_label");
                        int rankIndex = CursorUtils.getColumnIndex(statement, "rank");
                        int customIconIdIndex = CursorUtils.getColumnIndex(statement, "custom_icon_id");
                        int iconIndex = CursorUtils.getColumnIndex(statement, "icon");
                        int iconNotBadgedIndex = CursorUtils.getColumnIndex(statement, "icon_not_badged");
                        int originalIconColorIndex = CursorUtils.getColumnIndex(statement, "original_icon_color");
                        int iconColorIndex = CursorUtils.getColumnIndex(statement, "icon_color");
                        if (statement.step()) {
                            int shortcutRowId = (int) statement.getLong(idIndex);
                            String packageName = statement.getText(packageNameIndex);
                            // Columns that may be NULL, such as class_name, original_label,
                            // original_icon, icon_res, long_label and custom_icon_id, go through
                            // isNull so they map to Java null; the others are read directly.
                            String className = statement.isNull(classNameIndex) ? null : statement.getText(classNameIndex);
                            long user = statement.getLong(userIndex);
                            String shortcutId = statement.getText(shortcutIdIndex);
                            String launchIntents = statement.getText(launchIntentsIndex);
                            String categories = statement.getText(categoriesIndex);
                            String label = statement.getText(labelIndex);
                            String originalLabel = statement.isNull(originalLabelIndex)
                                    ? null : statement.getText(originalLabelIndex);
                            String normalizedLabelText = statement.getText(normalizedLabelIndex);
                            NormalizedLabel normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabelText);
                            String sectionLabel = statement.getText(sectionLabelIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            byte[] originalIcon = statement.isNull(originalIconIndex) ? null : statement.getBlob(originalIconIndex);
                            long timeStamp = statement.getLong(timeStampIndex);
                            int type = (int) statement.getLong(typeIndex);
                            int fallbackAppId = (int) statement.getLong(fallbackAppIdIndex);
                            int appId = (int) statement.getLong(appIdIndex);
                            int usage = (int) statement.getLong(usageIndex);
                            String iconRes = statement.isNull(iconResIndex) ? null : statement.getText(iconResIndex);
                            String longLabel = statement.isNull(longLabelIndex) ? null : statement.getText(longLabelIndex);
                            int rank = (int) statement.getLong(rankIndex);
                            Long customIconId = statement.isNull(customIconIdIndex)
                                    ? null : Long.valueOf(statement.getLong(customIconIdIndex));
                            shortcut = new ShortcutEntity(shortcutRowId, packageName, className, user, shortcutId,
                                    launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel, flags,
                                    originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes, longLabel, rank,
                                    customIconId);
                            // icon and icon_not_badged are set after construction since the
                            // constructor does not take them, each becoming null when its column
                            // is NULL.
                            if (statement.isNull(iconIndex)) {
                                shortcut.icon = null;
                            } else {
                                shortcut.icon = statement.getBlob(iconIndex);
                            }
                            if (statement.isNull(iconNotBadgedIndex)) {
                                shortcut.iconNotBadged = null;
                            } else {
                                shortcut.iconNotBadged = statement.getBlob(iconNotBadgedIndex);
                            }
                            // Both color values are narrowed to int like the other integer
                            // columns.
                            shortcut.originalIconColor = (int) statement.getLong(originalIconColorIndex);
                            shortcut.iconColor = (int) statement.getLong(iconColorIndex);
                        } else {
                            shortcut = null;
                        }
                    } finally {
                        statement.close();
                    }
                    // Null when no Shortcut row has this id.
                    return shortcut;
                }
                case 15 -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("\n        SELECT icon FROM Shortcut\n        WHERE id = (?)\n        ");
                    long id = arg;
                    try {
                        statement.bindLong(1, id);
                        return statement.step() && !statement.isNull(0) ? statement.getBlob(0) : null;
                    } finally {
                        statement.close();
                    }
                }
                case 16 -> {
                    // Returns the drawable for resource id arg without tinting, unlike case 9.
                    return ((Context) innerInput).getDrawable(arg);
                }
                // Reached for any caseIndex outside 0 to 16; loads one Widget row by id and
                // returns null when none matches.
                default -> {
                    DbStatement statement = ((Database2) innerInput)
                            .compileStatement("SELECT * FROM Widget WHERE id = (?)");
                    long id = arg;
                    WidgetRecord widget;
                    try {
                        statement.bindLong(1, id);
                        int idIndex = CursorUtils.getColumnIndex(statement, "id");
                        int packageNameIndex = CursorUtils.getColumnIndex(statement, "package_name");
                        int classNameIndex = CursorUtils.getColumnIndex(statement, "class_name");
                        int userIndex = CursorUtils.getColumnIndex(statement, "user");
                        int timeStampIndex = CursorUtils.getColumnIndex(statement, "time_stamp");
                        int widgetIdIndex = CursorUtils.getColumnIndex(statement, "widget_id");
                        int labelIndex = CursorUtils.getColumnIndex(statement, "label");
                        int normalizedLabelIndex = CursorUtils.getColumnIndex(statement, "normalized_label");
                        int sectionLabelIndex = CursorUtils.getColumnIndex(statement, "section_label");
                        int widthIndex = CursorUtils.getColumnIndex(statement, "width");
                        int heightIndex = CursorUtils.getColumnIndex(statement, "height");
                        int flagsIndex = CursorUtils.getColumnIndex(statement, "flags");
                        int alignmentIndex = CursorUtils.getColumnIndex(statement, "alignment");
                        if (statement.step()) {
                            int widgetRowId = (int) statement.getLong(idIndex);
                            String packageName = statement.getText(packageNameIndex);
                            String className = statement.getText(classNameIndex);
                            long user = statement.getLong(userIndex);
                            long timeStamp = statement.getLong(timeStampIndex);
                            int widgetId = (int) statement.getLong(widgetIdIndex);
                            String label = statement.getText(labelIndex);
                            String normalizedLabelText = statement.getText(normalizedLabelIndex);
                            NormalizedLabel normalizedLabel = LabelConverters.toNormalizedLabel(normalizedLabelText);
                            String sectionLabel = statement.getText(sectionLabelIndex);
                            int width = (int) statement.getLong(widthIndex);
                            int height = (int) statement.getLong(heightIndex);
                            int flags = (int) statement.getLong(flagsIndex);
                            widget = new WidgetRecord(widgetRowId, packageName, className, user, timeStamp, widgetId,
                                    label, normalizedLabel, sectionLabel, width, height, flags);
                            // alignment is not a constructor parameter, so it is set on the new
                            // record afterward.
                            widget.alignment = (int) statement.getLong(alignmentIndex);
                        } else {
                            widget = null;
                        }
                    } finally {
                        // Released in finally for the same reason as in the App lookup, so a
                        // failed read still closes the statement.
                        statement.close();
                    }
                    return widget;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this path ends, while the caught throwable itself is what leaves the method.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, and
        // because T is inferred as unchecked the compiler does not make callers declare checked
        // exceptions.
        throw (T) thrown;
    }
}
