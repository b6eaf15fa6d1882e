/*
 * Runs one of thirty small functions chosen by an integer id fixed at construction: SQL reads and
 * deletes over the Shortcut, SimilarApp, Theme and ThemeLogRecord tables, checks on intent text,
 * hex and indent formatting, dialog setup, flag and activity updates, and a Koin module's
 * definitions. Each call to invoke casts its single argument to the type its branch expects, so
 * the caller must pair an id with the matching argument type or get a ClassCastException. Every
 * database branch releases its statement in a finally block, whether the mapping returns or
 * throws. Any throwable leaves invoke through rethrow with its own type, unwrapped.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import b.ContextKeys;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.dsl.DefinitionBindingKt;

public final class DatabaseQueryDispatcher implements Function1 {
    /**
     * The selector read by every invoke call; it never changes after construction, so one instance
     * always runs the same branch, and any value outside 0 to 28, negative ones included, falls to
     * the default branch.
     */
    public final int $id;

    /**
     * Stores only the selector; nothing else is set up, so invoke needs no prior call and may be
     * called any number of times.
     */
    public DatabaseQueryDispatcher(int i) {
        this.$id = i;
    }

    /**
     * The marker argument is ignored, so this behaves exactly like the single-int constructor.
     */
    public DatabaseQueryDispatcher(kotlin.jvm.internal.DefaultConstructorMarker marker, int i) {
        this.$id = i;
    }

    /** A query of the DAO's table; it runs on the connection given to invoke, so the DAO is not kept. */
    public DatabaseQueryDispatcher(CacheDao dao, int i) {
        this.$id = i;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so th is thrown as its real type; the declared
        // RuntimeException return type exists only so a caller can write throw rethrow(th) and
        // have the compiler treat that path as ending.
        throw (T) th;
    }

    /**
     * Function1 is used raw, so the argument and result are both Object; the result is a List,
     * Unit, String, Integer, Boolean, SizeRow or null depending on the branch, and the caller must
     * cast it to match.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The single try spans all branches, so a failure in any query, cast or converter reaches
        // the same catch and is passed on unchanged.
        try {
            // Only the default branch reads this; it starts false so a group whose kind does not
            // match yields Boolean.FALSE.
            boolean z = false;
            switch(this.$id) {
                case 0:
                    PrimitiveComposer animatedSlideOffsetY = (PrimitiveComposer) obj;
                    AnimationSpecs.Companion.getClass();
                    // The double 0.1 is narrowed to the nearest float before the call; the other
                    // two arguments are passed as plain ints.
                    animatedSlideOffsetY.addPrimitiveIfAllowed((float) 0.1, 3, 0);
                    return UnitValue.INSTANCE;
                case 1:
                    Database2 db = (Database2) obj;
                    // The column list is explicit, so the reads below go by position: 0 is id, 1
                    // package_name and so on up to 12 custom_icon_id; reordering this list means
                    // changing every index in the constructor call. Only rows whose flags value
                    // has bit 2 set pass the filter, in ascending id order.
                    DbStatement stmt = db.query("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                    try {
                        List tmpList0 = new ArrayList();
                        while (stmt.moveToNext()) {
                            // class_name and custom_icon_id are the only columns tested for null
                            // here; the rest are read directly. Long columns are narrowed with an
                            // int cast, so only the low 32 bits survive, and normalized_label text
                            // goes through NormalizedLabelConverter before it reaches the summary.
                            tmpList0.add(new ShortcutSummary((int) stmt.getLong(0), stmt.getString(1), stmt.isNull(2) ? null : stmt.getString(2), stmt.getLong(3), stmt.getString(4), stmt.getString(5), stmt.getString(6), NormalizedLabelConverter.fromString(stmt.getString(7)), stmt.getString(8), (int) stmt.getLong(9), (int) stmt.getLong(10), (int) stmt.getLong(11), stmt.isNull(12) ? null : Long.valueOf(stmt.getLong(12))));
                        }
                        // Returning from inside try still runs the finally block, so the statement
                        // is closed before the caller sees the list; an empty result gives an
                        // empty list, not null.
                        return tmpList0;
                    } finally {
                        stmt.close();
                    }
                case 2:
                    Database2 db2 = (Database2) obj;
                    // With SELECT * the column order is not fixed here, so each index is looked up
                    // by name once, before the loop, and reused for every row.
                    DbStatement stmt2 = db2.query("SELECT * FROM Shortcut");
                    try {
                        int indexOfColumn = CursorUtils.columnIndex(stmt2, "id");
                        int indexOfColumn2 = CursorUtils.columnIndex(stmt2, "package_name");
                        int indexOfColumn3 = CursorUtils.columnIndex(stmt2, "class_name");
                        int indexOfColumn4 = CursorUtils.columnIndex(stmt2, "user");
                        int indexOfColumn5 = CursorUtils.columnIndex(stmt2, "shortcut_id");
                        int indexOfColumn6 = CursorUtils.columnIndex(stmt2, "launch_intents");
                        int indexOfColumn7 = CursorUtils.columnIndex(stmt2, "categories");
                        int indexOfColumn8 = CursorUtils.columnIndex(stmt2, "label");
                        int indexOfColumn9 = CursorUtils.columnIndex(stmt2, "original_label");
                        int indexOfColumn10 = CursorUtils.columnIndex(stmt2, "normalized_label");
                        int indexOfColumn11 = CursorUtils.columnIndex(stmt2, "section_label");
                        int indexOfColumn12 = CursorUtils.columnIndex(stmt2, "flags");
                        int indexOfColumn13 = CursorUtils.columnIndex(stmt2, "original_icon");
                        int indexOfColumn14 = CursorUtils.columnIndex(stmt2, "time_stamp");
                        int indexOfColumn15 = CursorUtils.columnIndex(stmt2, "type");
                        int indexOfColumn16 = CursorUtils.columnIndex(stmt2, "fallback_app_id");
                        int indexOfColumn17 = CursorUtils.columnIndex(stmt2, "app_id");
                        int indexOfColumn18 = CursorUtils.columnIndex(stmt2, "usage");
                        int indexOfColumn19 = CursorUtils.columnIndex(stmt2, "icon_res");
                        int indexOfColumn20 = CursorUtils.columnIndex(stmt2, "long_label");
                        int indexOfColumn21 = CursorUtils.columnIndex(stmt2, "rank");
                        int indexOfColumn22 = CursorUtils.columnIndex(stmt2, "custom_icon_id");
                        int indexOfColumn23 = CursorUtils.columnIndex(stmt2, "icon");
                        int indexOfColumn24 = CursorUtils.columnIndex(stmt2, "icon_not_badged");
                        int indexOfColumn25 = CursorUtils.columnIndex(stmt2, "original_icon_color");
                        int indexOfColumn26 = CursorUtils.columnIndex(stmt2, "icon_color");
                        // Rows are collected in the order the query returns them; no ORDER BY is
                        // given, so that order is whatever the database produces.
                        List tmpList2 = new ArrayList();
                        while (stmt2.moveToNext()) {
                            int id = (int) stmt2.getLong(indexOfColumn);
                            String string = stmt2.getString(indexOfColumn2);
                            String string2 = stmt2.isNull(indexOfColumn3) ? null : stmt2.getString(indexOfColumn3);
                            long j = stmt2.getLong(indexOfColumn4);
                            String string3 = stmt2.getString(indexOfColumn5);
                            String string4 = stmt2.getString(indexOfColumn6);
                            String string5 = stmt2.getString(indexOfColumn7);
                            String string6 = stmt2.getString(indexOfColumn8);
                            String string7 = stmt2.isNull(indexOfColumn9) ? null : stmt2.getString(indexOfColumn9);
                            String string8 = stmt2.getString(indexOfColumn10);
                            // Nullable columns (class_name, original_label, original_icon,
                            // icon_res, long_label, custom_icon_id) become null when empty; the
                            // rest are read as is, and int fields are narrowed from the stored
                            // long.
                            ShortcutEntity entity = new ShortcutEntity(id, string, string2, j, string3, string4, string5, string6, string7, NormalizedLabelConverter.fromString(string8), stmt2.getString(indexOfColumn11), (int) stmt2.getLong(indexOfColumn12), stmt2.isNull(indexOfColumn13) ? null : stmt2.getBlob(indexOfColumn13), stmt2.getLong(indexOfColumn14), (int) stmt2.getLong(indexOfColumn15), (int) stmt2.getLong(indexOfColumn16), (int) stmt2.getLong(indexOfColumn17), (int) stmt2.getLong(indexOfColumn18), stmt2.isNull(indexOfColumn19) ? null : stmt2.getString(indexOfColumn19), stmt2.isNull(indexOfColumn20) ? null : stmt2.getString(indexOfColumn20), (int) stmt2.getLong(indexOfColumn21), stmt2.isNull(indexOfColumn22) ? null : Long.valueOf(stmt2.getLong(indexOfColumn22)));
                            // These four fields are not constructor parameters, so they are
                            // assigned after construction; icon and iconNotBadged stay null for
                            // null blobs, while the two colors are always read as numbers.
                            entity.icon = stmt2.isNull(indexOfColumn23) ? null : stmt2.getBlob(indexOfColumn23);
                            entity.iconNotBadged = stmt2.isNull(indexOfColumn24) ? null : stmt2.getBlob(indexOfColumn24);
                            entity.originalIconColor = (int) stmt2.getLong(indexOfColumn25);
                            entity.iconColor = (int) stmt2.getLong(indexOfColumn26);
                            tmpList2.add(entity);
                        }
                        // The finally block closes the statement on this return and also when a
                        // converter or getter throws partway through the rows.
                        return tmpList2;
                    } finally {
                        stmt2.close();
                    }
                case 3:
                    Database2 db3 = (Database2) obj;
                    // The type value is supplied through the placeholder, not written into the SQL
                    // text; the binding below must happen before the first step.
                    DbStatement stmt3 = db3.query("SELECT id FROM Shortcut WHERE type = (?)");
                    try {
                        // Parameter indexes start at 1, so this fills the only placeholder with 0,
                        // selecting rows whose type is 0.
                        stmt3.bindLong(1, (long) 0);
                        List tmpList4 = new ArrayList();
                        while (stmt3.moveToNext()) {
                            // Each id is narrowed from long to int and boxed, so the list holds
                            // Integer values.
                            tmpList4.add(Integer.valueOf((int) stmt3.getLong(0)));
                        }
                        return tmpList4;
                    } finally {
                        stmt3.close();
                    }
                case 4:
                    Database2 db4 = (Database2) obj;
                    // Sorting on flags & 4 descending puts rows with bit 4 set (value 4) ahead of
                    // the rest (value 0), then rank ascending breaks ties. For rows (flags 0, rank
                    // 1), (flags 4, rank 3) and (flags 5, rank 1) the order is flags 5, flags 4,
                    // flags 0.
                    DbStatement stmt4 = db4.query("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
                    try {
                        // Indexes are resolved by name, as in the unfiltered read, so the row
                        // mapping below is the same one used there and must be kept in step with
                        // it.
                        int indexOfColumn27 = CursorUtils.columnIndex(stmt4, "id");
                        int indexOfColumn28 = CursorUtils.columnIndex(stmt4, "package_name");
                        int indexOfColumn29 = CursorUtils.columnIndex(stmt4, "class_name");
                        int indexOfColumn30 = CursorUtils.columnIndex(stmt4, "user");
                        int indexOfColumn31 = CursorUtils.columnIndex(stmt4, "shortcut_id");
                        int indexOfColumn32 = CursorUtils.columnIndex(stmt4, "launch_intents");
                        int indexOfColumn33 = CursorUtils.columnIndex(stmt4, "categories");
                        int indexOfColumn34 = CursorUtils.columnIndex(stmt4, "label");
                        int indexOfColumn35 = CursorUtils.columnIndex(stmt4, "original_label");
                        int indexOfColumn36 = CursorUtils.columnIndex(stmt4, "normalized_label");
                        int indexOfColumn37 = CursorUtils.columnIndex(stmt4, "section_label");
                        int indexOfColumn38 = CursorUtils.columnIndex(stmt4, "flags");
                        int indexOfColumn39 = CursorUtils.columnIndex(stmt4, "original_icon");
                        int indexOfColumn40 = CursorUtils.columnIndex(stmt4, "time_stamp");
                        int indexOfColumn41 = CursorUtils.columnIndex(stmt4, "type");
                        int indexOfColumn42 = CursorUtils.columnIndex(stmt4, "fallback_app_id");
                        int indexOfColumn43 = CursorUtils.columnIndex(stmt4, "app_id");
                        int indexOfColumn44 = CursorUtils.columnIndex(stmt4, "usage");
                        int indexOfColumn45 = CursorUtils.columnIndex(stmt4, "icon_res");
                        int indexOfColumn46 = CursorUtils.columnIndex(stmt4, "long_label");
                        int indexOfColumn47 = CursorUtils.columnIndex(stmt4, "rank");
                        int indexOfColumn48 = CursorUtils.columnIndex(stmt4, "custom_icon_id");
                        int indexOfColumn49 = CursorUtils.columnIndex(stmt4, "icon");
                        int indexOfColumn50 = CursorUtils.columnIndex(stmt4, "icon_not_badged");
                        int indexOfColumn51 = CursorUtils.columnIndex(stmt4, "original_icon_color");
                        int indexOfColumn52 = CursorUtils.columnIndex(stmt4, "icon_color");
                        List tmpList6 = new ArrayList();
                        while (stmt4.moveToNext()) {
                            int id2 = (int) stmt4.getLong(indexOfColumn27);
                            String string9 = stmt4.getString(indexOfColumn28);
                            String string10 = stmt4.isNull(indexOfColumn29) ? null : stmt4.getString(indexOfColumn29);
                            long j2 = stmt4.getLong(indexOfColumn30);
                            String string11 = stmt4.getString(indexOfColumn31);
                            String string12 = stmt4.getString(indexOfColumn32);
                            String string13 = stmt4.getString(indexOfColumn33);
                            String string14 = stmt4.getString(indexOfColumn34);
                            String string15 = stmt4.isNull(indexOfColumn35) ? null : stmt4.getString(indexOfColumn35);
                            String string16 = stmt4.getString(indexOfColumn36);
                            // The same constructor argument order as the other full-row reads; a
                            // change to ShortcutEntity's constructor has to be made in all three
                            // copies.
                            ShortcutEntity entity2 = new ShortcutEntity(id2, string9, string10, j2, string11, string12, string13, string14, string15, NormalizedLabelConverter.fromString(string16), stmt4.getString(indexOfColumn37), (int) stmt4.getLong(indexOfColumn38), stmt4.isNull(indexOfColumn39) ? null : stmt4.getBlob(indexOfColumn39), stmt4.getLong(indexOfColumn40), (int) stmt4.getLong(indexOfColumn41), (int) stmt4.getLong(indexOfColumn42), (int) stmt4.getLong(indexOfColumn43), (int) stmt4.getLong(indexOfColumn44), stmt4.isNull(indexOfColumn45) ? null : stmt4.getString(indexOfColumn45), stmt4.isNull(indexOfColumn46) ? null : stmt4.getString(indexOfColumn46), (int) stmt4.getLong(indexOfColumn47), stmt4.isNull(indexOfColumn48) ? null : Long.valueOf(stmt4.getLong(indexOfColumn48)));
                            entity2.icon = stmt4.isNull(indexOfColumn49) ? null : stmt4.getBlob(indexOfColumn49);
                            entity2.iconNotBadged = stmt4.isNull(indexOfColumn50) ? null : stmt4.getBlob(indexOfColumn50);
                            entity2.originalIconColor = (int) stmt4.getLong(indexOfColumn51);
                            entity2.iconColor = (int) stmt4.getLong(indexOfColumn52);
                            tmpList6.add(entity2);
                        }
                        return tmpList6;
                    } finally {
                        stmt4.close();
                    }
                case 5:
                    Database2 db5 = (Database2) obj;
                    // Same full-row mapping as the unfiltered read, limited to rows with bit 2 of
                    // flags set; there is no ORDER BY, unlike the column-picking query with the
                    // same filter.
                    DbStatement stmt5 = db5.query("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
                    try {
                        int indexOfColumn53 = CursorUtils.columnIndex(stmt5, "id");
                        int indexOfColumn54 = CursorUtils.columnIndex(stmt5, "package_name");
                        int indexOfColumn55 = CursorUtils.columnIndex(stmt5, "class_name");
                        int indexOfColumn56 = CursorUtils.columnIndex(stmt5, "user");
                        int indexOfColumn57 = CursorUtils.columnIndex(stmt5, "shortcut_id");
                        int indexOfColumn58 = CursorUtils.columnIndex(stmt5, "launch_intents");
                        int indexOfColumn59 = CursorUtils.columnIndex(stmt5, "categories");
                        int indexOfColumn60 = CursorUtils.columnIndex(stmt5, "label");
                        int indexOfColumn61 = CursorUtils.columnIndex(stmt5, "original_label");
                        int indexOfColumn62 = CursorUtils.columnIndex(stmt5, "normalized_label");
                        int indexOfColumn63 = CursorUtils.columnIndex(stmt5, "section_label");
                        int indexOfColumn64 = CursorUtils.columnIndex(stmt5, "flags");
                        int indexOfColumn65 = CursorUtils.columnIndex(stmt5, "original_icon");
                        int indexOfColumn66 = CursorUtils.columnIndex(stmt5, "time_stamp");
                        int indexOfColumn67 = CursorUtils.columnIndex(stmt5, "type");
                        int indexOfColumn68 = CursorUtils.columnIndex(stmt5, "fallback_app_id");
                        int indexOfColumn69 = CursorUtils.columnIndex(stmt5, "app_id");
                        int indexOfColumn70 = CursorUtils.columnIndex(stmt5, "usage");
                        int indexOfColumn71 = CursorUtils.columnIndex(stmt5, "icon_res");
                        int indexOfColumn72 = CursorUtils.columnIndex(stmt5, "long_label");
                        int indexOfColumn73 = CursorUtils.columnIndex(stmt5, "rank");
                        int indexOfColumn74 = CursorUtils.columnIndex(stmt5, "custom_icon_id");
                        int indexOfColumn75 = CursorUtils.columnIndex(stmt5, "icon");
                        int indexOfColumn76 = CursorUtils.columnIndex(stmt5, "icon_not_badged");
                        int indexOfColumn77 = CursorUtils.columnIndex(stmt5, "original_icon_color");
                        int indexOfColumn78 = CursorUtils.columnIndex(stmt5, "icon_color");
                        List tmpList8 = new ArrayList();
                        while (stmt5.moveToNext()) {
                            int id3 = (int) stmt5.getLong(indexOfColumn53);
                            String string17 = stmt5.getString(indexOfColumn54);
                            String string18 = stmt5.isNull(indexOfColumn55) ? null : stmt5.getString(indexOfColumn55);
                            long j3 = stmt5.getLong(indexOfColumn56);
                            String string19 = stmt5.getString(indexOfColumn57);
                            String string20 = stmt5.getString(indexOfColumn58);
                            String string21 = stmt5.getString(indexOfColumn59);
                            String string22 = stmt5.getString(indexOfColumn60);
                            String string23 = stmt5.isNull(indexOfColumn61) ? null : stmt5.getString(indexOfColumn61);
                            String string24 = stmt5.getString(indexOfColumn62);
                            ShortcutEntity entity3 = new ShortcutEntity(id3, string17, string18, j3, string19, string20, string21, string22, string23, NormalizedLabelConverter.fromString(string24), stmt5.getString(indexOfColumn63), (int) stmt5.getLong(indexOfColumn64), stmt5.isNull(indexOfColumn65) ? null : stmt5.getBlob(indexOfColumn65), stmt5.getLong(indexOfColumn66), (int) stmt5.getLong(indexOfColumn67), (int) stmt5.getLong(indexOfColumn68), (int) stmt5.getLong(indexOfColumn69), (int) stmt5.getLong(indexOfColumn70), stmt5.isNull(indexOfColumn71) ? null : stmt5.getString(indexOfColumn71), stmt5.isNull(indexOfColumn72) ? null : stmt5.getString(indexOfColumn72), (int) stmt5.getLong(indexOfColumn73), stmt5.isNull(indexOfColumn74) ? null : Long.valueOf(stmt5.getLong(indexOfColumn74)));
                            entity3.icon = stmt5.isNull(indexOfColumn75) ? null : stmt5.getBlob(indexOfColumn75);
                            entity3.iconNotBadged = stmt5.isNull(indexOfColumn76) ? null : stmt5.getBlob(indexOfColumn76);
                            entity3.originalIconColor = (int) stmt5.getLong(indexOfColumn77);
                            entity3.iconColor = (int) stmt5.getLong(indexOfColumn78);
                            tmpList8.add(entity3);
                        }
                        return tmpList8;
                    } finally {
                        stmt5.close();
                    }
                case 6:
                    Database2 db6 = (Database2) obj;
                    // DELETE without WHERE clears every row of the table.
                    DbStatement stmt6 = db6.query("DELETE FROM Shortcut");
                    try {
                        // Stepping once carries out the delete; the boolean is not used, since a
                        // DELETE yields no rows to read.
                        stmt6.moveToNext();
                        return UnitValue.INSTANCE;
                    } finally {
                        stmt6.close();
                    }
                case 7:
                    Database2 db7 = (Database2) obj;
                    // Only six columns are picked and read by position: 0 id, 1 shortcut_id, 2
                    // time_stamp, 3 package_name, 4 user, 5 flags.
                    DbStatement stmt7 = db7.query("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
                    try {
                        List tmpList10 = new ArrayList();
                        while (stmt7.moveToNext()) {
                            stmt7.getLong(0);
                            // The ShortcutEntry arguments are not in SELECT order: flags (5),
                            // time_stamp (2), user (4), shortcut_id (1), then package_name (3);
                            // moving a column in the SELECT list means changing these indexes.
                            tmpList10.add(new ShortcutEntry((int) stmt7.getLong(5), stmt7.getLong(2), stmt7.getLong(4), stmt7.getString(1), stmt7.getString(3)));
                        }
                        return tmpList10;
                    } finally {
                        stmt7.close();
                    }
                case 8:
                    String str = (String) obj;
                    // A newline anywhere rejects the whole string, as the exception text names it
                    // a separator: "a\nb" throws EntityException, while "ab" is returned
                    // unchanged.
                    if (StringsKt.contains(str, "\n", false)) {
                        throw new EntityException("intent contains separator", null);
                    }
                    return str;
                case 9:
                    Intent intent = (Intent) obj;
                    // toUri with flags 0 turns the intent into its URI text; that text then faces
                    // the same newline check as the plain string branch.
                    String intent2 = intent.toUri(0);
                    if (StringsKt.contains(intent2, "\n", false)) {
                        throw new EntityException("Intent contains separator", null);
                    }
                    return intent2;
                case 10:
                    Database2 db8 = (Database2) obj;
                    // Clears the whole SimilarApp table, using the same single-step pattern as the
                    // Shortcut delete.
                    DbStatement stmt8 = db8.query("DELETE FROM SimilarApp");
                    try {
                        stmt8.moveToNext();
                        return UnitValue.INSTANCE;
                    } finally {
                        stmt8.close();
                    }
                case 11:
                    Database2 db9 = (Database2) obj;
                    DbStatement stmt9 = db9.query("SELECT COUNT(*) FROM SimilarApp");
                    try {
                        // COUNT(*) yields one row even for an empty table, so the usual result is
                        // that row's value narrowed to int; 0 is returned only if no row comes
                        // back. The int is boxed to Integer on return.
                        return stmt9.moveToNext() ? (int) stmt9.getLong(0) : 0;
                    } finally {
                        stmt9.close();
                    }
                case 12:
                    byte b = ((Byte) obj).byteValue();
                    // %02x gives two lowercase hex digits, padded with a leading zero: byte 10
                    // becomes "0a". A negative Byte is shown as its unsigned 8-bit value, so byte
                    // -1 becomes "ff" and -128 becomes "80".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                case 13:
                    // Blank text is padded to at least four spaces, other text gets a four-space indent.
                    String line = (String) obj;
                    // Worked cases: null and "  " (length 2) both become four spaces, a blank line
                    // of six spaces stays as it is, and "abc" becomes "    abc".
                    if (line == null || StringsKt.isBlank(line)) {
                        if (line == null || line.length() < 4) {
                            line = "    ";
                        }
                    } else {
                        line = "    ".concat(line);
                    }
                    return line;
                case 14:
                    View view = (View) obj;
                    return UnitValue.INSTANCE;
                case 15:
                    // Maps an app entry (the summary's chosen apps hold App entries) to its label.
                    return ((App) obj).label;
                case 16:
                    DialogScope showFeedbackDialog = (DialogScope) obj;
                    // The title comes from a string resource read through the dialog's own
                    // context.
                    showFeedbackDialog.setTitle(showFeedbackDialog.context.getText(R.string.notification_summary));
                    // setLabelText receives the context, the message resource, the dialog itself
                    // and the okay string, and its result is passed as the first argument of
                    // addActionButton; the other arguments, ending in 62, are the same in every
                    // dialog branch here.
                    DialogSheetUtils.addActionButton(showFeedbackDialog, LauncherHelpers.setLabelText(showFeedbackDialog.context, R.string.notification_summary_no_eligible_notifications_info, showFeedbackDialog, 6, R.string.button_okay), null, false, false, null, 62);
                    return UnitValue.INSTANCE;
                case 17:
                    DialogScope handleItemClick = (DialogScope) obj;
                    Context context = handleItemClick.context;
                    // Same steps as the previous dialog branch, with a heart icon set between the
                    // title and the button.
                    handleItemClick.setTitle(context.getText(R.string.thank_you));
                    DialogSheetUtils.setIcon(handleItemClick, R.drawable.ic_ip_act_heart, 2);
                    // Only the message resource differs from the thank-you dialog built in the
                    // later branch.
                    DialogSheetUtils.addActionButton(handleItemClick, LauncherHelpers.setLabelText(context, R.string.survey_thank_you, handleItemClick, 6, R.string.button_okay), null, false, false, null, 62);
                    return UnitValue.INSTANCE;
                case 18:
                    LabelInfo $this$mergeSuffixed = (LabelInfo) obj;
                    // detail must not be null, since its message field is read below without a
                    // check.
                    LabelDetail it2 = $this$mergeSuffixed.detail;
                    StringBuilder sb = new StringBuilder();
                    LabelValue labelValue = $this$mergeSuffixed.value;
                    // Worked result: text "Maps", suffix "Work" and message "not found" give "Maps
                    // (Work): not found"; with no suffix and no message the result is just "Maps".
                    sb.append(labelValue.text);
                    CharSequence charSequence = labelValue.suffix;
                    // The suffix is added in parentheses only when present; the message is added
                    // after a colon and a space only when present, and each check is made
                    // independently.
                    if (charSequence != null) {
                        sb.append(" (");
                        sb.append(charSequence);
                        sb.append(")");
                    }
                    if (it2.message != null) {
                        sb.append(": ");
                        sb.append(it2.message);
                    }
                    return sb.toString();
                case 19:
                    DialogScope showFeedbackDialog2 = (DialogScope) obj;
                    Context context2 = showFeedbackDialog2.context;
                    // Same thank-you layout as the earlier one, differing only in the message
                    // resource.
                    showFeedbackDialog2.setTitle(context2.getText(R.string.thank_you));
                    DialogSheetUtils.setIcon(showFeedbackDialog2, R.drawable.ic_ip_act_heart, 2);
                    DialogSheetUtils.addActionButton(showFeedbackDialog2, LauncherHelpers.setLabelText(context2, R.string.accept_new_terms_analytics_enabled_thank_you_message, showFeedbackDialog2, 6, R.string.button_okay), null, false, false, null, 62);
                    return UnitValue.INSTANCE;
                case 20:
                    Database2 db10 = (Database2) obj;
                    // Each Theme row maps to one ThemeEntity, with columns found by name since
                    // SELECT * fixes no order.
                    DbStatement stmt10 = db10.query("SELECT * FROM Theme");
                    try {
                        int indexOfColumn79 = CursorUtils.columnIndex(stmt10, "theme_id");
                        int indexOfColumn80 = CursorUtils.columnIndex(stmt10, "wallpaper_id");
                        int indexOfColumn81 = CursorUtils.columnIndex(stmt10, "icon_pack_package_name");
                        int indexOfColumn82 = CursorUtils.columnIndex(stmt10, "icon_pack_display_name");
                        int indexOfColumn83 = CursorUtils.columnIndex(stmt10, "icon_size_percentage");
                        int indexOfColumn84 = CursorUtils.columnIndex(stmt10, "icon_shape_id");
                        int indexOfColumn85 = CursorUtils.columnIndex(stmt10, "font_id");
                        int indexOfColumn86 = CursorUtils.columnIndex(stmt10, "prefer_hybrid_mode");
                        int indexOfColumn87 = CursorUtils.columnIndex(stmt10, "text_color_strategy");
                        int indexOfColumn88 = CursorUtils.columnIndex(stmt10, "theme_color_override");
                        int indexOfColumn89 = CursorUtils.columnIndex(stmt10, "at_a_glance_style_uuid");
                        int indexOfColumn90 = CursorUtils.columnIndex(stmt10, "top_padding_percentage");
                        int indexOfColumn91 = CursorUtils.columnIndex(stmt10, "created_at");
                        int indexOfColumn92 = CursorUtils.columnIndex(stmt10, "creation_reason");
                        int indexOfColumn93 = CursorUtils.columnIndex(stmt10, "creation_reason_payload");
                        List tmpList20 = new ArrayList();
                        while (stmt10.moveToNext()) {
                            // prefer_hybrid_mode is stored as a number and becomes true for any
                            // nonzero value; top_padding_percentage is read as double and narrowed
                            // to float; text_color_strategy and theme_color_override stay null
                            // when empty, and icon_pack fields are likewise nullable.
                            tmpList20.add(new ThemeEntity(stmt10.getString(indexOfColumn79), stmt10.getString(indexOfColumn80), stmt10.isNull(indexOfColumn81) ? null : stmt10.getString(indexOfColumn81), stmt10.isNull(indexOfColumn82) ? null : stmt10.getString(indexOfColumn82), (int) stmt10.getLong(indexOfColumn83), (int) stmt10.getLong(indexOfColumn84), stmt10.getString(indexOfColumn85), (int) stmt10.getLong(indexOfColumn86) != 0, stmt10.isNull(indexOfColumn87) ? null : Integer.valueOf((int) stmt10.getLong(indexOfColumn87)), stmt10.isNull(indexOfColumn88) ? null : Integer.valueOf((int) stmt10.getLong(indexOfColumn88)), stmt10.getString(indexOfColumn89), (float) stmt10.getDouble(indexOfColumn90), stmt10.getLong(indexOfColumn91), stmt10.getString(indexOfColumn92), stmt10.isNull(indexOfColumn93) ? null : stmt10.getString(indexOfColumn93)));
                        }
                        return tmpList20;
                    } finally {
                        stmt10.close();
                    }
                case 21:
                    Database2 db11 = (Database2) obj;
                    // Sorting by applied_on descending with LIMIT 1 returns only the newest
                    // record.
                    DbStatement stmt11 = db11.query("SELECT * FROM ThemeLogRecord ORDER BY applied_on DESC LIMIT 1");
                    try {
                        int indexOfColumn94 = CursorUtils.columnIndex(stmt11, "entity_id");
                        int indexOfColumn95 = CursorUtils.columnIndex(stmt11, "theme_id");
                        int indexOfColumn96 = CursorUtils.columnIndex(stmt11, "applied_on");
                        // SizeRow takes entity_id, applied_on and then theme_id, not the lookup
                        // order; an empty table gives null instead of a row.
                        return stmt11.moveToNext() ? new SizeRow((int) stmt11.getLong(indexOfColumn94), stmt11.getLong(indexOfColumn96), stmt11.getString(indexOfColumn95)) : null;
                    } finally {
                        stmt11.close();
                    }
                case 22:
                    Database2 db12 = (Database2) obj;
                    // One row per theme_id with its greatest applied_on; read by position, 0 is
                    // theme_id and 1 is last_applied_on, and no ORDER BY is given.
                    DbStatement stmt12 = db12.query("\n        SELECT theme_id, MAX(applied_on) AS last_applied_on\n        FROM ThemeLogRecord\n        GROUP BY theme_id\n        ");
                    try {
                        List tmpList16 = new ArrayList();
                        while (stmt12.moveToNext()) {
                            tmpList16.add(new ThemeLastAppliedRow(stmt12.getString(0), stmt12.getLong(1)));
                        }
                        return tmpList16;
                    } finally {
                        stmt12.close();
                    }
                case 23:
                    Flags add = (Flags) obj;
                    // All three fields are set to true whatever they held before, so applying this
                    // twice changes nothing.
                    add.hidden = true;
                    add.locked = true;
                    add.dirty = true;
                    return UnitValue.INSTANCE;
                case 24:
                    PrimitiveComposer animatedTranslationZ = (PrimitiveComposer) obj;
                    ThemesActivityCompanion companion = ThemesActivity.Companion;
                    AnimationSpecs.Companion.getClass();
                    // Same pattern as the first animation branch, with 0.5f and 7 in place of 0.1
                    // and 3.
                    animatedTranslationZ.addPrimitiveIfAllowed(0.5f, 7, 0);
                    return UnitValue.INSTANCE;
                case 25:
                    DialogScope showDiscardSketchDialog = (DialogScope) obj;
                    ThemesActivityCompanion companion2 = ThemesActivity.Companion;
                    Context context3 = showDiscardSketchDialog.context;
                    // setTextPair receives the context, the title resource, the dialog and the
                    // message resource, and its result becomes the dialog's message.
                    DialogSheetUtils.setMessage(showDiscardSketchDialog, LauncherHelpers.setTextPair(context3, R.string.delete_theme_dialog_title, showDiscardSketchDialog, R.string.delete_theme_dialog_message), 6);
                    // Two buttons are added in order: the delete action first, then a cancel
                    // button built with addButton.
                    DialogSheetUtils.addActionButton(showDiscardSketchDialog, context3.getText(R.string.button_delete), null, false, false, null, 62);
                    DialogSheetUtils.addButton(showDiscardSketchDialog, context3.getText(R.string.button_cancel), null, 6);
                    return UnitValue.INSTANCE;
                case 26:
                    BaseActivity it3 = (BaseActivity) obj;
                    // Only a HomeActivity is marked; any other activity passed in is left
                    // untouched and the branch still returns Unit.
                    if (it3 instanceof HomeActivity) {
                        ((HomeActivity) it3).recreatePending = true;
                    }
                    return UnitValue.INSTANCE;
                case 27:
                    final Module container = (Module) obj;
                    // Each installed binding is registered under its own class and then also made
                    // available under the second class given. Bindings passed to
                    // ContextKeys.registerDefinition are registered under their own class only.
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeBundleProvider.class), null, new ComponentFactory(28), 1), container), null), ClassRef.of(ShareLink.class));
                    // Each line builds one definition from a class and a fresh factory object,
                    // adds it to the module, then binds the second class to it; the order of these
                    // calls is the order in which definitions reach the module.
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeApplier.class), null, new IntHolder(9), 1), container), null), ClassRef.of(ShareNotifier.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeMetrics.class), null, new IntHolder(15), 1), container), null), ClassRef.of(ThemeTracker.class));
                    // This definition is built but not passed to createAndRegister; it is wrapped
                    // with the module in a KoinDefinition before being registered.
                    InstanceFactory bind2 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeWallpaperApplier.class), null, new IntHolder(16), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind2), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperLoader2.class), null, new IntHolder(17), 1), container), null), ClassRef.of(ThemeSourceFactory.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeManager.class), null, new IntHolder(18), 1), container), null), ClassRef.of(ThemeService.class));
                    InstanceFactory bind3 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(CoroutineScopeOwner.class), null, new IntHolder(19), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind3), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(StyleUuidValidator.class), null, new IntHolder(20), 1), container), null), ClassRef.of(ThemeUpdatePolicy.class));
                    InstanceFactory bind4 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ShortcutTracker.class), null, new IntHolder(21), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind4), null);
                    InstanceFactory bind5 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconThemeSettings.class), null, new ComponentFactory(18), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind5), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeDefinitionSource.class), null, new ComponentFactory(19), 1), container), null), ClassRef.of(IconThemeSource.class));
                    InstanceFactory bind6 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(JsonOptions.class), null, new ComponentFactory(20), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind6), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FontSettingsManager.class), null, new ComponentFactory(21), 1), container), null), ClassRef.of(FontSettingsAdapter.class));
                    InstanceFactory bind7 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperTracker.class), null, new ServiceFactory(14), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind7), null);
                    InstanceFactory bind8 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(FontFileResolver.class), null, new ComponentFactory(23), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind8), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeFontLoader.class), null, new ComponentFactory(24), 1), container), null), ClassRef.of(DarkModeSource.class));
                    InstanceFactory bind9 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(DarkModeObserver.class), null, new ComponentFactory(25), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind9), null);
                    InstanceFactory bind10 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeHolder.class), null, new ComponentFactory(26), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind10), null);
                    InstanceFactory bind11 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(TaggedHolder.class), null, new ComponentFactory(27), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind11), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(RequestHandler.class), null, new ComponentFactory(29), 1), container), null), ClassRef.of(ThemeSink.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(IconPackApplier.class), null, new IntHolder(0), 1), container), null), ClassRef.of(ColorPicker.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeColors.class), null, new IntHolder(1), 1), container), null), ClassRef.of(ThemeColorSource.class));
                    InstanceFactory bind12 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SizeHolder.class), null, new IntHolder(2), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind12), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeColorStore.class), null, new IntHolder(3), 1), container), null), ClassRef.of(ThemeColorSink.class));
                    InstanceFactory bind13 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeIconLoader.class), null, new IntHolder(4), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind13), null);
                    InstanceFactory bind14 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeNotifier.class), null, new IntHolder(5), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind14), null);
                    InstanceFactory bind15 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(WallpaperStore.class), null, new IntHolder(6), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind15), null);
                    InstanceFactory bind16 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeFontHolder.class), null, new IntHolder(7), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind16), null);
                    InstanceFactory bind17 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeMatcher.class), null, new IntHolder(8), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind17), null);
                    InstanceFactory bind18 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeValidator2.class), null, new IntHolder(10), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind18), null);
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(GdprConsentCollector.class), null, new IntHolder(11), 1), container), null), ClassRef.of(Marker5.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeDtoConverter.class), null, new IntHolder(12), 1), container), null), ClassRef.of(ThemeStore.class));
                    DefinitionBindingKt.bind(ActionDispatcher.createAndRegister(container, ActionDispatcher.createBinding(Binding2.of(ClassRef.of(SizeRepository.class), null, new IntHolder(13), 1), container), null), ClassRef.of(SizeSource.class));
                    InstanceFactory bind19 = ActionDispatcher.createBinding(Binding2.of(ClassRef.of(ThemeSyncer.class), null, new IntHolder(14), 1), container);
                    ContextKeys.registerDefinition(new KoinDefinition(container, bind19), null);
                    // Unit is returned only after every definition above has been added, so a
                    // failure in any of them leaves the module partly filled and reaches the
                    // shared catch.
                    return UnitValue.INSTANCE;
                case 28:
                    Context context4 = (Context) obj;
                    return null;
                default:
                    AppGroup it4 = (AppGroup) obj;
                    // Returns true only when groupKind equals exactly 5; every other kind gives
                    // false through the initial value of z.
                    if (it4.groupKind == 5) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
            }
        } catch (Throwable th) {
            // rethrow never returns, so the throw keyword here is never reached and only tells the
            // compiler this path ends.
            throw rethrow(th);
        }
    }
}
