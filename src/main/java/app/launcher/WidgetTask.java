/*
 * Implements a one-argument function whose behavior is picked by the integer kind fixed at
 * construction. invoke casts its argument to the type the chosen branch expects, does that
 * branch's work and returns the shared UnitValue instance, a built value, or true. The branches
 * fill a confirmation dialog, add a run of composer primitives, load every Widget table row into
 * WidgetRecord objects, issue a delete of all Widget rows, set a flag, turn a WidgetRecord's
 * fields and flag bits into named values, flush, and build a title with an inline icon. The only
 * state is the immutable kind, so one instance can be invoked any number of times. An argument of
 * the wrong type for the kind fails with a ClassCastException.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SerializationException;

public final class WidgetTask implements Function1 {
    /**
     * Selects the branch in invoke; 0 through 7 have their own cases and any other value falls to
     * the default branch.
     */
    public final int kind;

    public WidgetTask(int kind) {
        this.kind = kind;
    }

    /**
     * The dao argument is not read; this constructor always yields the row-loading behavior of
     * kind 2.
     */
    public WidgetTask(WidgetDao dao) {
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object input) {
        // Shared return value for the branches that only act for their side effects.
        UnitValue unitValue = UnitValue.INSTANCE;

        Object result;
        switch (kind) {
            case 0: {
                // Dialog branch: sets the title and icon, then adds the buttons, then sets the
                // message to null, in that order.
                DialogScope host = (DialogScope) input;
                Context context = host.context;
                host.setTitle(context.getText(R.string.are_you_sure));

                DialogSheetUtils.setIcon(host, R.drawable.ic_ip_act_sapling, 2);

                DialogSheetUtils.addButtons(
                        host,
                        LauncherHelpers.setLabelText(
                                context,
                                R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice,
                                host,
                                6,
                                R.string.button_confirm
                        ),
                        null,
                        false,
                        false,
                        null,
                        62
                );
                host.setMessage(null);
                result = unitValue;
                break;
            }
            case 1: {
                // Calls addPrimitiveIfAllowed nine times with the same arguments, since
                // repeatCount runs from 0 up to 8.
                PrimitiveComposer composer = (PrimitiveComposer) input;
                int repeatCount = 0;
                while (repeatCount < 9) {
                    ElasticConfig.Companion.getClass();
                    composer.addPrimitiveIfAllowed(0.15f, 8, 100);
                    repeatCount++;
                }
                result = unitValue;
                break;
            }
            case 2: {
                Database2 database = (Database2) input;
                // Rows come back in ascending id order, so the returned list keeps that order; an
                // empty table gives an empty list.
                QueryResult cursor = database.query("SELECT * FROM Widget ORDER BY id ASC");
                try {
                    // Column indexes are looked up once by name before the loop and reused for
                    // every row.
                    int idColumn = CursorUtils.getColumnIndex(cursor, "id");
                    int packageNameColumn = CursorUtils.getColumnIndex(cursor, "package_name");
                    int classNameColumn = CursorUtils.getColumnIndex(cursor, "class_name");
                    int userColumn = CursorUtils.getColumnIndex(cursor, "user");
                    int timeStampColumn = CursorUtils.getColumnIndex(cursor, "time_stamp");
                    int widgetIdColumn = CursorUtils.getColumnIndex(cursor, "widget_id");
                    int labelColumn = CursorUtils.getColumnIndex(cursor, "label");
                    int normalizedLabelColumn = CursorUtils.getColumnIndex(cursor, "normalized_label");
                    int sectionLabelColumn = CursorUtils.getColumnIndex(cursor, "section_label");
                    int widthColumn = CursorUtils.getColumnIndex(cursor, "width");
                    int heightColumn = CursorUtils.getColumnIndex(cursor, "height");
                    int flagsColumn = CursorUtils.getColumnIndex(cursor, "flags");
                    int alignmentColumn = CursorUtils.getColumnIndex(cursor, "alignment");
                    ArrayList<WidgetRecord> result0 = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // Integer columns are read as long and narrowed with an int cast, which
                        // keeps only the low 32 bits; the same holds for widgetId, width, height,
                        // flags and alignment.
                        int id = (int) cursor.getLong(idColumn);
                        String packageName = cursor.getString(packageNameColumn);
                        String className = cursor.getString(classNameColumn);
                        long user = cursor.getLong(userColumn);
                        long timestamp = cursor.getLong(timeStampColumn);
                        int widgetId = (int) cursor.getLong(widgetIdColumn);
                        String label = cursor.getString(labelColumn);
                        String normalizedLabel = cursor.getString(normalizedLabelColumn);
                        ThemeCompanion.Companion.getClass();
                        // The stored normalized_label text is not passed through as a string; it
                        // is turned into a ThemeCompanion by ThemeLookup.fromKey, and that value
                        // is what the record receives.
                        ThemeCompanion themeCompanion = ThemeLookup.fromKey(normalizedLabel);
                        String sectionLabel = cursor.getString(sectionLabelColumn);
                        int width = (int) cursor.getLong(widthColumn);
                        int height = (int) cursor.getLong(heightColumn);
                        int flags = (int) cursor.getLong(flagsColumn);

                        WidgetRecord record = new WidgetRecord(
                                id,
                                packageName,
                                className,
                                user,
                                timestamp,
                                widgetId,
                                label,
                                themeCompanion,
                                sectionLabel,
                                width,
                                height,
                                flags
                        );
                        // Alignment is not a constructor parameter, so it is assigned on the
                        // record after construction and before the record is added to the list.
                        record.alignment = (int) cursor.getLong(alignmentColumn);
                        result0.add(record);
                    }
                    result = result0;
                } finally {
                    // Closing in finally releases the cursor even when reading a row or building a
                    // record throws.
                    cursor.close();
                }
                break;
            }
            case 3: {
                Database2 database = (Database2) input;
                // The delete statement goes through query like a select; the returned cursor is
                // stepped once and then closed in finally.
                QueryResult cursor = database.query("DELETE FROM Widget ");
                try {
                    cursor.moveToNext();
                    result = unitValue;
                } finally {
                    cursor.close();
                }
                break;
            }
            case 4: {
                ((Flag) input).enabled = true;
                result = unitValue;
                break;
            }
            case 5: {
                WidgetRecord record = (WidgetRecord) input;

                SerializerRegistry.Companion.getClass();
                // Each field becomes a NamedValue keyed by the name shown, and the same list is
                // passed to MapBuilder.of below.
                NamedValue idEntry = new NamedValue("id", record.id);
                NamedValue packageNameEntry = new NamedValue("packageName", record.packageName);
                NamedValue classNameEntry = new NamedValue("className", record.className);
                NamedValue userEntry = new NamedValue("user", record.user);
                NamedValue timestampEntry = new NamedValue("timestamp", record.timestamp);
                NamedValue widgetIdEntry = new NamedValue("widgetId", record.widgetId);
                NamedValue labelEntry = new NamedValue("label", record.label);
                NamedValue widthEntry = new NamedValue("widthPercentage", record.widthPercentage);
                NamedValue heightEntry = new NamedValue("heightDp", record.heightDp);
                NamedValue flagsEntry = new NamedValue("flags", record.flags);
                // Bit 128 marks a popup widget and bit 256 a pending restoration; for example
                // flags 384 sets both, and because 384 & 63 is 0, automaticRestorationFailed is
                // false.
                NamedValue popupEntry = new NamedValue("isPopupWidget", (record.flags & 128) == 128);
                NamedValue pendingEntry = new NamedValue("pendingRestoration", (record.flags & 256) == 256);
                NamedValue restoreFailedEntry = new NamedValue("automaticRestorationFailed", (record.flags & 63) != 0);
                int flags = record.flags;
                String restoreFailedReasons;
                // The low six flag bits hold the reasons why automatic restoration failed
                if ((flags & 63) != 0) {
                    // Reasons are added in bit order from 1 up to 32, so flags 5 (bits 1 and 4)
                    // yields "appNotInstalled" followed by "needsManualConfiguration".
                    ArrayList<String> reasons = new ArrayList<>();
                    if ((flags & 1) == 1) {
                        reasons.add("appNotInstalled");
                    }
                    if ((flags & 2) == 2) {
                        reasons.add("appNoLongerSupportsWidget");
                    }
                    if ((flags & 4) == 4) {
                        reasons.add("needsManualConfiguration");
                    }
                    if ((flags & 8) == 8) {
                        reasons.add("missingWidgetCreationPermission");
                    }
                    if ((flags & 16) == 16) {
                        reasons.add("systemComponentMissing");
                    }
                    if ((flags & 32) == 32) {
                        reasons.add("systemFailure");
                    }
                    // The reasons are joined with a comma and a space, giving "appNotInstalled,
                    // needsManualConfiguration" for flags 5.
                    restoreFailedReasons = TextJoin.join(reasons, ", ", null, null, null, 62);
                } else {
                    // With none of the low six bits set, the reasons value is the empty string.
                    restoreFailedReasons = "";
                }
                MapBuilder.of(idEntry, packageNameEntry, classNameEntry, userEntry, timestampEntry, widgetIdEntry,
                        labelEntry, widthEntry, heightEntry, flagsEntry, popupEntry, pendingEntry, restoreFailedEntry,
                        new NamedValue("restoreFailedReasons", restoreFailedReasons));
                // This branch never sets result; after building the named values it ends by
                // throwing SerializationException.
                SerializerModule module = SerializerRegistry.registry.module;
                TypeMarker typeMarker = TypeMarker.INSTANCE;
                String className = ClassRef.of(Object.class).getName();
                if (className == null) {
                    className = "<local class name not available>";
                }
                throw new SerializationException("Serializer for class '" + className + "' is not found.\n" +
                        "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
            }
            case 6: {
                Flushable flushable = (Flushable) input;
                // Flushes the given object; anything flush throws propagates out of invoke.
                flushable.flush();
                result = unitValue;
                break;
            }
            case 7: {
                Context context = (Context) input;

                // Builds a styled title: a single space carrying the icon span, then a narrow
                // no-break space, then the launcher name string.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                AppIcon.Companion.getClass();
                // The three-argument append attaches the loaded icon as a span over the appended
                // space, so the icon appears where that character sits.
                builder.append(" ", IconLoader.load(context, R.drawable.ic_ip_app_dralalio_launcher), 0);
                // U+202F is a narrow no-break space, which keeps the icon and the name together
                // when the text wraps.
                builder.append('\u202F');
                builder.append(context.getString(R.string.niagara_launcher));
                result = builder;
                break;
            }
            default: {
                // The argument is cast only as a type check and is not otherwise read; the branch
                // always returns true.
                ViewHolderState state = (ViewHolderState) input;
                result = true;
                break;
            }
        }
        return result;
    }
}
