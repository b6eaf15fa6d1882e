/*
 * Packs many small callbacks into one Function1, with kind choosing which body invoke runs. Kinds
 * 0 to 28 each have their own branch, and any other value falls to the default branch. Many kinds
 * fill in a DialogScope for font, invite, loading, root-access and default-launcher dialogs.
 * Others test characters, wrap drawables, clear a table, describe or print JSON, or add
 * time-format steps. Branches that only configure something return UnitValue.INSTANCE, while tests
 * and lookups return their result. Any exception thrown inside passes to the caller unchanged
 * through rethrow.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlin.collections.CollectionsKt;

public final class DialogActionDispatcher implements Function1 {
    /**
     * Set once by the constructor and read on every invoke call, so one instance always runs the
     * same branch.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    DialogScope callbacks = (DialogScope) obj;
                    Context context = callbacks.context;
                    // A message pair plus a single okay button, with no dismiss listener change,
                    // unlike kind 17 and the default branch.
                    DialogSheetUtils.setMessage(callbacks, LauncherHelpers.setTextPair(context, R.string.error_unknown, callbacks, R.string.error_font_invalid), 6);
                    LauncherHelpers.setPositiveButton(callbacks, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return UnitValue.INSTANCE;
                case 1:
                    DialogScope callbacks2 = (DialogScope) obj;
                    callbacks2.setTitle(callbacks2.context.getText(R.string.downloading_fonts_title));
                    // The tag lets other code find this dialog later; cancelable is cleared so the
                    // user cannot close it while the download runs.
                    callbacks2.tag = "FONT_CHOOSER";
                    LauncherHelpers.showProgress(callbacks2);
                    callbacks2.hideButtons();
                    callbacks2.cancelable = false;
                    return UnitValue.INSTANCE;
                case 2:
                    DialogScope callbacks3 = (DialogScope) obj;
                    callbacks3.setTitle("Haptics Playground");
                    DialogSheetUtils.setMessage(callbacks3, "No vibrator found", 6);
                    return UnitValue.INSTANCE;
                case 3:
                    // Never a valid argument: null ends in a NullPointerException, anything else in a ClassCastException
                    if (obj == null) {
                        HomeCompanion companion = HomeActivity.Companion;
                        throw null;
                    }
                    throw new ClassCastException();
                case 4:
                    ((ActionHandler) obj).onChanged();
                    return UnitValue.INSTANCE;
                case 5:
                    return ((AppInfo) obj).label;
                case 6:
                    // The wrapped value serves as the Context for loading the drawable, and
                    // DrawableCompat.wrap makes the result tintable through DrawableCompat; kind 7
                    // gives the same result.
                    return androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(((WrappedValue) obj).value, R.drawable.box_background_secondary));
                case 7:
                    return androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(((WrappedValue) obj).value, R.drawable.box_background_secondary));
                case 8:
                    // Kinds 8 and 9 match the same single character, as do kinds 11 and 12.
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 9:
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 10:
                    char charValue = ((Character) obj).charValue();
                    // Either letter case matches, so 'T' and 't' both give true.
                    return Boolean.valueOf(charValue == 'T' || charValue == 't');
                case 11:
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 12:
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 13:
                    char charValue2 = ((Character) obj).charValue();
                    // ':' comes right after '9' in ASCII, so this accepts exactly '0' through '9';
                    // for example '7' gives true and ':' gives false.
                    return Boolean.valueOf('0' <= charValue2 && charValue2 < ':');
                case 14:
                    DialogScope callbacks4 = (DialogScope) obj;
                    Context context2 = callbacks4.context;
                    DialogSheetUtils.setMessage(callbacks4, LauncherHelpers.setTextPair(context2, R.string.invite_accepting_failed_title, callbacks4, R.string.invite_accepting_failed_restricted), 6);
                    LauncherHelpers.setPositiveButton(callbacks4, context2.getText(R.string.button_learn_more), null, false, false, new DialogOptions(3, 2, null), 30);
                    return UnitValue.INSTANCE;
                case 15:
                    DialogScope callbacks5 = (DialogScope) obj;
                    Context context3 = callbacks5.context;
                    DialogSheetUtils.setMessage(callbacks5, LauncherHelpers.setTextPair(context3, R.string.account_please_enter_email, callbacks5, R.string.invite_provide_email), 6);
                    LauncherHelpers.setPositiveButton(callbacks5, context3.getText(R.string.button_continue), null, false, false, null, 62);
                    return UnitValue.INSTANCE;
                case 16:
                    DialogScope callbacks6 = (DialogScope) obj;
                    // Same progress layout as kind 1, but the tag and cancelable flag are left as
                    // they are.
                    callbacks6.setTitle(callbacks6.context.getText(R.string.loading));
                    LauncherHelpers.showProgress(callbacks6);
                    callbacks6.hideButtons();
                    return UnitValue.INSTANCE;
                case 17:
                    DialogScope callbacks7 = (DialogScope) obj;
                    Context context4 = callbacks7.context;
                    CharSequence launcherName = LauncherHelpers.setTextPair(context4, R.string.pref_switch_launcher, callbacks7, R.string.niagara_launcher);
                    ShortcutPreview previewAction = new ShortcutPreview(null, null, 2);
                    // The launcher name text built above is handed to the preview layout together
                    // with a new ShortcutPreview.
                    callbacks7.setContentView(R.layout.dialog_content_shortcut_preview, new LauncherAction(previewAction, launcherName));
                    LauncherHelpers.setPositiveButton(callbacks7, LauncherHelpers.setLabelText(context4, R.string.error_shortcut_not_default, callbacks7, 6, R.string.button_okay), null, false, false, null, 62);
                    callbacks7.setOnDismissListener(null);
                    return UnitValue.INSTANCE;
                case 18:
                    DialogScope callbacks8 = (DialogScope) obj;
                    Context context5 = callbacks8.context;
                    callbacks8.setTitle(context5.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    LauncherHelpers.setIcon(callbacks8, R.drawable.ic_ip_act_home, 2);
                    LauncherHelpers.setPositiveButton(callbacks8, LauncherHelpers.setLabelText(context5, R.string.set_default_launcher_failed_to_set_dialog_message_v2, callbacks8, 6, R.string.purchase_failed_button_retry), null, false, false, null, 62);
                    LauncherHelpers.setNegativeButton(callbacks8, context5.getText(R.string.button_not_now), null, 6);
                    return UnitValue.INSTANCE;
                case 19:
                    DialogScope actionNotAllowed = (DialogScope) obj;
                    Context context6 = actionNotAllowed.context;
                    actionNotAllowed.setTitle(context6.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    // Each item gets its own new Object as key, so the two rows keep distinct
                    // identities even though neither key is used again.
                    DialogSheetUtils.addSelectableItem(actionNotAllowed, new Object(), context6.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, actionNotAllowed.icon(R.drawable.ic_ip_act_alert), null, false, 884);
                    DialogSheetUtils.addSelectableItem(actionNotAllowed, new Object(), context6.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, actionNotAllowed.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    LauncherHelpers.setTitleAndMessage(actionNotAllowed, context6.getText(R.string.purchase_failed_button_retry), null, 6);
                    actionNotAllowed.setNegativeButton(context6.getText(R.string.button_not_now), null);
                    return UnitValue.INSTANCE;
                case 20:
                    // The statement removes every row of table Oc and returns no rows, so a single
                    // step runs it.
                    SQLiteStatement databaseStatement = ((SQLiteConnection) obj).prepare("DELETE FROM Oc");
                    try {
                        databaseStatement.step();
                        return UnitValue.INSTANCE;
                    } finally {
                        // Closing in finally releases the prepared statement even when step
                        // throws.
                        databaseStatement.close();
                    }
                case 21:
                    // Five elements are added in this order, each with an empty annotation list
                    // and isOptional set to false; their positions are their element indices in
                    // the descriptor.
                    ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                    SerializerProvider r0 = new SerializerProvider(15);
                    descriptorBuilder.element("JsonPrimitive", new JsonElementWrapper(r0), CollectionsKt.emptyList(), false);
                    SerializerProvider r1 = new SerializerProvider(16);
                    descriptorBuilder.element("JsonNull", new JsonElementWrapper(r1), CollectionsKt.emptyList(), false);
                    SerializerProvider r2 = new SerializerProvider(17);
                    descriptorBuilder.element("JsonLiteral", new JsonElementWrapper(r2), CollectionsKt.emptyList(), false);
                    SerializerProvider r3 = new SerializerProvider(18);
                    descriptorBuilder.element("JsonObject", new JsonElementWrapper(r3), CollectionsKt.emptyList(), false);
                    SerializerProvider r4 = new SerializerProvider(19);
                    descriptorBuilder.element("JsonArray", new JsonElementWrapper(r4), CollectionsKt.emptyList(), false);
                    return UnitValue.INSTANCE;
                case 22:
                    Map.Entry entry = (Map.Entry) obj;
                    String str = (String) entry.getKey();
                    JsonElement mapValue = (JsonElement) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // The key is written as a quoted, escaped JSON string and the value through
                    // its own toString, so key a with value 1 gives "a":1.
                    kotlinx.serialization.json.internal.StringOpsKt.printQuoted(sb, str);
                    sb.append(':');
                    sb.append(mapValue);
                    return sb.toString();
                case 23:
                    Flag flag = (Flag) obj;
                    // All three flags are switched on together, whatever they held before.
                    flag.allowed = true;
                    flag.visible = true;
                    flag.required = true;
                    return UnitValue.INSTANCE;
                case 24:
                    ((FlushTarget) obj).flush();
                    return UnitValue.INSTANCE;
                case 25:
                    kotlinx.datetime.format.DateTimeFormatBuilder.WithTime jsonScanner = (kotlinx.datetime.format.DateTimeFormatBuilder.WithTime) obj;
                    // Adds a literal dot followed by a fraction of one to nine digits; kind 27
                    // uses this as its optional part.
                    jsonScanner.chars(".");
                    jsonScanner.secondFraction(1, 9);
                    return UnitValue.INSTANCE;
                case 26:
                    kotlinx.datetime.format.DateTimeFormatBuilder.WithTime jsonScanner2 = (kotlinx.datetime.format.DateTimeFormatBuilder.WithTime) obj;
                    kotlin.Unit lazyHolder = kotlin.Unit.INSTANCE;
                    return UnitValue.INSTANCE;
                case 27:
                    kotlinx.datetime.format.DateTimeFormatBuilder.WithTime jsonScanner3 = (kotlinx.datetime.format.DateTimeFormatBuilder.WithTime) obj;
                    jsonScanner3.chars(":");
                    jsonScanner3.second(kotlinx.datetime.format.Padding.ZERO);
                    // When formatting, the optional group prints the empty string if the fraction
                    // is zero, so 5 seconds with no nanoseconds give ":05"; when parsing, the dot
                    // and fraction may be missing.
                    kotlinx.datetime.format.DateTimeFormatBuilderKt.optional(jsonScanner3, "", new DialogActionDispatcher(25));
                    return UnitValue.INSTANCE;
                case 28:
                    // Gives a BCP 47 tag, for example "en-US" for English in the United States.
                    return ((Locale) obj).toLanguageTag();
                default:
                    // Reached for every kind outside 0 to 28, including negative ones.
                    DialogScope callbacks9 = (DialogScope) obj;
                    Context context7 = callbacks9.context;
                    DialogSheetUtils.setMessage(callbacks9, LauncherHelpers.setTextPair(context7, R.string.root_access_denied, callbacks9, R.string.root_access_denied_lock_screen_text), 6);
                    LauncherHelpers.setPositiveButton(callbacks9, context7.getText(R.string.button_help), null, false, false, new DialogOptions(3, 3, null), 30);
                    callbacks9.setOnDismissListener(null);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow itself always throws, so this throw statement is never reached; it only lets
            // Java accept that the catch block ends the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DialogActionDispatcher(int i) {
        this.kind = i;
    }
}
