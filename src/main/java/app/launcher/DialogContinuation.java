/*
 * Runs one of many small callbacks through a single one-argument function, picking the behaviour
 * by caseIndex. Each instance captures two values at construction and receives a third when
 * invoked. The cases fall into three groups. Database callbacks take a Database2 and forward it to
 * a DAO's reader or writer. Dialog builders take a DialogScope and fill in its title, items and
 * buttons. A few handlers react to failures by clearing state or removing a pending runnable. Case
 * 9 rebuilds the stored app and shortcut rows for an icon pack change, carrying badge timestamps
 * over from a lookup map and counting changes on the syncer. Any throwable raised in a case leaves
 * invoke unchanged through rethrow.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import dralalio.launcher.niagarald.LauncherApp;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.text.FontSpec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationException;
import kotlin.Pair;

/**
 * Stateless apart from its three final fields, so one instance gives the same behaviour each time
 * it is invoked. It can be reused as a callback as long as the captured objects stay valid.
 */
public final class DialogContinuation implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * including negatives, falls to the default icon pack progress dialog.
     */
    public final int caseIndex;
    /**
     * Its runtime type must match the cast in the chosen case, such as EntryHandler for case 0 or
     * ProfileDao for cases 4 to 6. A mismatch throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object capturedReceiver;
    /**
     * The second captured value, cast per case. For example it is an ActivityEntity in case 0, a
     * Rect in case 3 and a File in cases 23 and 26.
     */
    public final Object capturedArgument;

    /**
     * Stores the arguments as given and does no validation, so a wrong type or index only shows up
     * later in invoke.
     */
    public DialogContinuation(int caseIndex, Object capturedReceiver, Object capturedArgument) {
        this.caseIndex = caseIndex;
        this.capturedReceiver = capturedReceiver;
        this.capturedArgument = capturedArgument;
    }

    @Override
    public final Object invoke(Object input) {
        // Wraps the whole switch so that checked exceptions thrown by DAO or file work can pass
        // through rethrow without a throws clause on invoke.
        try {
            int i = caseIndex;
            // Used only in case 15 as the initial text of the colour field when no colour was
            // captured.
            String noText = null;
            // Used only in case 10 as the result when the cursor has no first row.
            int defaultValue = 0;
            switch (i) {
                case 0: {
                    EntryHandler entryHandler = (EntryHandler) capturedReceiver;
                    ActivityEntity entity = (ActivityEntity) capturedArgument;
                    Database2 db = (Database2) input;
                    // Passes the database before the entity, the argument order that onEntry
                    // takes.
                    entryHandler.handler.onEntry(db, entity);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CharSequence featureName = (CharSequence) capturedReceiver;
                    PageContext pageContext = (PageContext) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    Context context = dialog.context;
                    // Fills in a prompt for joining the wellbeing initiative. The captured feature
                    // name is inserted into the formatted prompt text.
                    dialog.setTitle(context.getText(R.string.digital_wellbeing_initiative), null);
                    dialog.selectedIndex = R.drawable.ic_ip_act_sapling;
                    dialog.showPrimary = true;
                    dialog.dismissed = true;
                    DialogSheetUtils.addMessageItem(dialog, context.getString(R.string.wellbeing_feature_join_initiative_prompt, featureName), false, 14);
                    dialog.addLearnMoreLink(dialog.context.getText(R.string.wellbeing_initiative_v2_overall_goal), "https://help.example/article/120-digital-wellbeing-initiative");
                    // The options and footer are added after the message and link, so they appear
                    // below them in the sheet.
                    PageContext.addOptions(dialog);
                    PageContext.addFooter(dialog);
                    // Both buttons use a PageActionLambda on the same pageContext. They differ
                    // only in the final index: 0 for the accept button and 1 for the decline
                    // button.
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.button_count_me_in), new PageActionLambda(pageContext, null, 0), 2);
                    dialog.addNegativeButton(context.getText(R.string.button_no_thanks), new PageActionLambda(pageContext, null, 1));
                    return Unit.INSTANCE;
                }
                case 2: {
                    GameAppInfo app = (GameAppInfo) capturedReceiver;
                    ItemsLoader loader = (ItemsLoader) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    // Sets a fixed tag on this confirmation dialog, separate from its visible
                    // text.
                    dialog.tag = "confirm_individual_vote";
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.confirm_choice_dialog_title), null);
                    // Puts the app label inside the quotation-marks string resource before
                    // inserting it into the description.
                    DialogSheetUtils.addMessageItem(dialog, context.getString(R.string.confirm_choice_dialog_description, context.getString(R.string.quotation_marks, app.label)), false, 14);
                    // Adds two selectable items with ids 0 and 1. Each has a VoteOptionAction over
                    // the same loader and app, differing only in its last argument, so the handler
                    // can tell which option was chosen.
                    DialogSheetUtils.addSelectableItem(dialog, 0, context.getText(R.string.option_default), null, new VoteOptionAction(loader, app, null, 0), null, false, 884);
                    DialogSheetUtils.addSelectableItem(dialog, 1, context.getText(R.string.anycons), null, new VoteOptionAction(loader, app, null, 1), null, false, 884);
                    // The confirm button gets a null action. Here only the option items carry
                    // behaviour.
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.button_confirm), null, 6);
                    dialog.addNegativeButton(context.getText(R.string.button_go_back), null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ShapeHolder shapeHolder = (ShapeHolder) capturedReceiver;
                    Rect rect = (Rect) capturedArgument;
                    // Applies the shape holder's value together with the captured Rect to the
                    // layout target passed in.
                    LayoutTarget.applyRect((LayoutTarget) input, shapeHolder.value, rect, 4);
                    return Unit.INSTANCE;
                }
                case 4: {
                    ProfileDao profileDao = (ProfileDao) capturedReceiver;
                    AppEntry app = (AppEntry) capturedArgument;
                    Database2 db = (Database2) input;
                    // Returns whatever the writer's query produces, so this callback yields a
                    // value rather than Unit.
                    return profileDao.writer.query(db, app);
                }
                case 5: {
                    ProfileDao profileDao = (ProfileDao) capturedReceiver;
                    ProfileUpdate update = (ProfileUpdate) capturedArgument;
                    Database2 db = (Database2) input;
                    // Case 5 updates through the reader field, while cases 4 and 6 use the writer
                    // field of the same DAO.
                    profileDao.reader.update(db, update);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ProfileDao profileDao = (ProfileDao) capturedReceiver;
                    ArrayList list = (ArrayList) capturedArgument;
                    Database2 db = (Database2) input;
                    // Inserts the captured list as one batch through the writer.
                    profileDao.writer.insertAll(db, list);
                    return Unit.INSTANCE;
                }
                case 7: {
                    LabelDao labelDao = (LabelDao) capturedReceiver;
                    Collection collection = (Collection) capturedArgument;
                    Database2 db = (Database2) input;
                    labelDao.writer.insertAll(db, collection);
                    return Unit.INSTANCE;
                }
                case 8: {
                    LabelDao labelDao = (LabelDao) capturedReceiver;
                    LabelQuery labelQuery = (LabelQuery) capturedArgument;
                    Database2 db = (Database2) input;
                    // Returns the reader's query result for the captured LabelQuery.
                    return labelDao.reader.query(db, labelQuery);
                }
                case 9: {
                    IconPackSyncer syncer = (IconPackSyncer) capturedReceiver;
                    String query = (String) capturedArgument;
                    AppWriter writer = (AppWriter) input;
                    // In ONLY_REFRESH mode the timestamp lookups in both loops below are skipped,
                    // and rows are just rewritten with empty icons.
                    RefreshMode onlyRefresh = RefreshMode.ONLY_REFRESH;
                    RefreshMode mode = (RefreshMode) syncer.mode;
                    Database database = (Database) syncer.database;
                    Map map;
                    // The badge map is filled only in the two restore modes. Any other mode except
                    // ONLY_REFRESH gets an empty map, so every lookup returns null and existing
                    // timestamps are cleared to null. Clearing is not counted in updateCount.
                    if (mode != RefreshMode.IA_AUTOCORRECT_AND_RESTORE && mode != RefreshMode.IA_AUTO_RESTORE) {
                        map = EmptyMaps.EMPTY_MAP;
                    } else {
                        RoomDatabase base = database.getPageDao().database;
                        AnyconsStyleOption.Companion.getClass();
                        AnyconsStyleOption option = null;
                        // First tries to read the query as a serialized style option. If parsing
                        // throws SerializationException, option stays null and the raw query
                        // string is used for the lookup instead.
                        try {
                            option = ShapeFactory.parse(query);
                        } catch (SerializationException e) {
                            // Not a serialized style option; the raw query is used below.
                        }
                        Iterable iterable;
                        if (option != null) {
                            StyleFactoryCompanion companion = StyleFactory.Companion;
                            AnyconsStyle style = option.style;
                            companion.getClass();
                            // Builds a pattern from the style's serialized form, wrapped between
                            // the "~nld." prefix and the ".%" suffix. All entries for that style
                            // are queried with task code 2, while the raw-query branch uses code
                            // 4.
                            String pattern = "~nld." + style.getSerialized() + ".%";
                            iterable = (List) CollectionFactory.queryList(base, true, false, new QueryTask(pattern, 2));
                        } else {
                            iterable = (List) CollectionFactory.queryList(base, true, false, new QueryTask(query, 4));
                        }
                        // Sizes the map from the result count, using 10 when the iterable is not a
                        // Collection. The size is never below 16, so small or empty results still
                        // get a 16-slot map.
                        int size = SetUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        int capacity = size < 16 ? 16 : size;
                        // A LinkedHashMap keeps the query order. If two entries share a key, the
                        // later put replaces the earlier one.
                        map = new LinkedHashMap<>(capacity);
                        for (Object item : iterable) {
                            Object entry;
                            Object value = entry = item;
                            map.put(((BadgeEntry) entry).key, value);
                        }
                    }
                    // All app rows are read before the clipboard helper is cleared and the rows
                    // are rewritten one by one.
                    AppEntry[] apps = database.getProfileDao().getAll();
                    ((ClipboardHelper) syncer.clipboard).clear();
                    for (AppEntry app : apps) {
                        if (mode != onlyRefresh) {
                            // App rows look up their badge with an IconRef made of the package
                            // name and 0. Shortcuts below use 2 with the same package name.
                            BadgeEntry entry = (BadgeEntry) map.get(new IconRef(app.packageName, 0));
                            Long timestamp;
                            if (entry != null) {
                                timestamp = entry.value;
                            } else {
                                timestamp = null;
                            }
                            // Intrinsics.areEqual compares the values safely when either is null.
                            // The field is assigned only when the value differs, and updateCount
                            // grows only when the new value is non-null. For example, old null and
                            // new 7 adds one, old 5 and new null clears without counting, and old
                            // 7 and new 7 changes nothing.
                            if (!Intrinsics.areEqual(app.timestamp, timestamp)) {
                                app.timestamp = timestamp;
                                if (timestamp != null) {
                                    syncer.updateCount++;
                                }
                            }
                        }
                        // Every app gets an empty icon array before it is written, whatever the
                        // mode, so stored icon bytes are dropped for all rows.
                        app.icon = new byte[0];
                        writer.write(app);
                    }
                    CacheDao cache = database.getCacheDao();
                    // Loads all shortcut rows from the cache DAO through a query dispatcher with
                    // code 5. The recents store is cleared only after this list is fetched.
                    Iterable iterable = (List) CollectionFactory.queryList(cache.database, true, false, new DatabaseQueryDispatcher(cache, 5));
                    ((RecentsStore) syncer.recents).clear();
                    for (ShortcutEntity shortcut : (Iterable<ShortcutEntity>) iterable) {
                        if (mode != onlyRefresh) {
                            BadgeEntry entry = (BadgeEntry) map.get(new IconRef(shortcut.packageName, 2));
                            Long timestamp;
                            if (entry != null) {
                                timestamp = entry.value;
                            } else {
                                timestamp = null;
                            }
                            CompositeLogger logger = Log2.logger;
                            Long old = shortcut.timestamp;
                            // Logs each shortcut's old and new timestamp at verbose level before
                            // comparing, including when they are equal.
                            logger.logVerbose(shortcut + ": old=" + old + " new=" + timestamp);
                            // Follows the same rule as for apps: the value is assigned only on
                            // change, and only non-null new values are counted.
                            if (!Intrinsics.areEqual(shortcut.timestamp, timestamp)) {
                                shortcut.timestamp = timestamp;
                                if (timestamp != null) {
                                    syncer.updateCount++;
                                }
                            }
                        }
                        // Both the badged and unbadged icon arrays are emptied before the shortcut
                        // is written.
                        shortcut.icon = new byte[0];
                        shortcut.iconNotBadged = new byte[0];
                        writer.writeShortcut(shortcut);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    String sql = (String) capturedReceiver;
                    MultiRoleHolder holder = (MultiRoleHolder) capturedArgument;
                    // Runs the captured SQL and gets a statement positioned for reading the first
                    // row.
                    DbStatement cursor = ((Database2) input).queryFirst(sql);
                    int result;
                    try {
                        ((DialogActionLambda) holder.target).invoke(cursor);
                        // Reads the first column of the first row as a long and narrows it to int,
                        // which keeps only the low 32 bits. If there is no row, the result is
                        // defaultValue, 0.
                        result = cursor.moveToFirst() ? (int) cursor.getLong(0) : defaultValue;
                    } finally {
                        // Closing in finally releases the cursor even when the target or the read
                        // throws.
                        cursor.close();
                    }
                    return result;
                }
                case 11: {
                    BatchClearAction action = (BatchClearAction) capturedReceiver;
                    ActivityHost host = (ActivityHost) capturedArgument;
                    View view = (View) input;
                    NotificationBatcher batcher = action.batcher;
                    Iterable iterable = action.items;
                    // Saves the last check time before dismissing anything. Each batched item is
                    // dismissed with the flag true, then the current list is reset to an empty
                    // list and the summary cancelled.
                    batcher.saveLastCheckTime();
                    for (NotificationItem item : (Iterable<NotificationItem>) iterable) {
                        batcher.dismissBatched(item, true);
                    }
                    batcher.currentNotifications = EmptyList.INSTANCE;
                    batcher.cancelSummary();
                    // The host is told about the change only after the batcher state has been
                    // fully reset.
                    host.onDataChanged();
                    return Unit.INSTANCE;
                }
                case 12: {
                    CalendarDialogAction calendarAction = (CalendarDialogAction) capturedReceiver;
                    InfoCardsPresenter presenter = (InfoCardsPresenter) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    Context context = host.context;
                    // Sets the title and the short launch tip together through one helper call on
                    // the host.
                    DialogSheetUtils.setMessage(host, LauncherHelpers.setTextPair(context, R.string.calendar_dialog_title, host, R.string.pref_calendar_agenda_launch_tip_short), 6);
                    // The custom agenda preview layout gets a CalendarPreviewAction built from the
                    // same calendar action.
                    host.setCustomLayout(R.layout.calendar_dialog_content_agenda_preview, new CalendarPreviewAction(calendarAction, 1));
                    host.show();
                    // The OK button's action captures both the calendar action and the presenter.
                    // The dismiss handler captures only the calendar action.
                    DialogSheetUtils.addConfirmButton(host, context.getText(R.string.button_okay), null, false, false, new CalendarOkAction(calendarAction, presenter, null, 0), 14);
                    host.setOnDismiss(new AllowAccessAction(calendarAction, null, 2));
                    return Unit.INSTANCE;
                }
                case 13: {
                    BadgeStore badgeStore = (BadgeStore) capturedReceiver;
                    BadgeEntry entry = (BadgeEntry) capturedArgument;
                    Database2 db = (Database2) input;
                    return badgeStore.writer.query(db, entry);
                }
                case 14: {
                    CategoryChoice choice = (CategoryChoice) capturedReceiver;
                    CategoryCallback callback = (CategoryCallback) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getString(R.string.allow_dialog_title, context.getString(R.string.app_categorization_title)), null);
                    // Only ordinals 0 and 1 are accepted, and any other ordinal throws
                    // NoWhenBranchMatchedException. Both accepted values lead to the same dialog
                    // content below.
                    int ordinal = choice.ordinal();
                    if (ordinal != 0 && ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each item gets a fresh Object as its id, so no two items share an id.
                    DialogSheetUtils.addSelectableItem(dialog, new Object(), context.getText(R.string.app_categorization_feature_icon_suggestions_title), context.getText(R.string.app_categorization_feature_icon_suggestions_description_2), dialog.createButton(R.drawable.ic_ip_act_suggestion), null, false, 880);
                    DialogSheetUtils.addSelectableItem(dialog, new Object(), context.getText(R.string.app_categorization_improving_suggestions), context.getText(R.string.app_categorization_improving_suggestions_description), dialog.createButton(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    // This third item passes 1008 instead of 880 and uses getString rather than
                    // getText for its texts.
                    DialogSheetUtils.addSelectableItem(dialog, new Object(), context.getString(R.string.app_categorization_notice_privacy), context.getString(R.string.app_categorization_notice_privacy_description_2), dialog.createButton(R.drawable.ic_ip_act_shield), null, false, 1008);
                    // This learn-more button is added through the negative-button call and runs a
                    // HelpArticleAction instead of closing with a callback.
                    dialog.addNegativeButton(context.getText(R.string.button_learn_more), new HelpArticleAction(3, 1, null));
                    dialog.addDivider();
                    // The footer says the feature can be turned off, naming a settings path built
                    // from four title resources.
                    DialogSheetUtils.addMessageItem(dialog, context.getString(R.string.disable_at_any_time, ColorCompat.buildTitle(context, R.string.pref_title, R.string.pref_advanced, R.string.analytics, R.string.app_categorization_title)), true, 12);
                    // Continue and cancel both use a CategoryAction on the same callback, with
                    // index 0 for continue and 1 for cancel.
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.button_continue), new CategoryAction(callback, null, 0), 2);
                    CategoryAction cancelAction = new CategoryAction(callback, null, 1);
                    dialog.addNegativeButton(dialog.context.getText(R.string.button_cancel), cancelAction);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Integer color = (Integer) capturedReceiver;
                    ItemSource source = (ItemSource) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle("Custom Theme Color");
                    // When a colour was captured, the field starts with its hex text from
                    // ThemeColors.toHex. Otherwise it starts with null text and shows only the
                    // hint and example value. Input passes through HexInputFilter, and
                    // RefreshAction with code 2 over the source is attached.
                    DialogSheetUtils.addTextInput(host, color != null ? ThemeColors.toHex(color.intValue(), false) : noText, "Enter color hex code", "#03004C", 0, 0, null, new HexInputFilter(1), new RefreshAction(2, source), null, 1272);
                    return Unit.INSTANCE;
                }
                case 16: {
                    ReportSink sink = (ReportSink) capturedReceiver;
                    BaseActivity activity = (BaseActivity) capturedArgument;
                    SheetIcon icon = (SheetIcon) input;
                    // Reads the sink's current job before replacing it and hands it to the new
                    // lambda. The new job is launched in the activity's scope and stored back on
                    // the sink.
                    kotlinx.coroutines.Job previous = sink.job;
                    sink.job = CoroutineBuilders.launch(ActivityScopeProvider.scopeOf(activity), null, 0, new WallpaperFetchLambda(previous, sink, activity, icon, null, 8), 3);
                    return Unit.INSTANCE;
                }
                case 17: {
                    CharSequence title = (CharSequence) capturedReceiver;
                    CharSequence text = (CharSequence) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle(title);
                    DialogSheetUtils.setMessage(host, text, 2);
                    // The copy button's SettingsLambda captures the same text shown as the
                    // message.
                    DialogSheetUtils.addConfirmButton(host, host.context.getText(R.string.button_copy), null, false, false, new SettingsLambda(text, null, 3), 30);
                    // Clears any dismiss handler, so closing this dialog runs no extra callback.
                    host.setOnDismiss(null);
                    return Unit.INSTANCE;
                }
                case 18: {
                    AppInfo app = (AppInfo) capturedReceiver;
                    PreferenceStore prefs = (PreferenceStore) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle(app.label);
                    // Configures the host with a lambda that captures the app.
                    host.configure(false, true, new IconSuspendLambda(app, null, 1));
                    // The confirm button's label is built from the blacklist summary and action
                    // strings, and its SettingsLambda captures both prefs and app.
                    DialogSheetUtils.addConfirmButton(host, LauncherHelpers.setLabelText(host.context, R.string.app_options_app_list_blacklist_add_summary, host, 6, R.string.app_options_app_list_blacklist_add), null, true, false, new SettingsLambda(prefs, app, null, 4), 26);
                    host.setOnDismiss(null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    Iterable items = (List) capturedReceiver;
                    SurveyTexts texts = (SurveyTexts) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.wi_survey_unwanted_overall_app_use_prompt), null);
                    DialogSheetUtils.addMessageItem(dialog, DimenCompat.buildText(dialog.context, R.string.concatenation_space, R.string.most_used_apps_last_7_days, R.string.select_all_that_apply, null, null, 24), false, 14);
                    // Hides the negative button and sets the dismissed flag before any items are
                    // added.
                    dialog.showNegative = false;
                    dialog.dismissed = true;
                    // Each pair holds a GameAppInfo and a DelayConstants. The app's label becomes
                    // the item title, and its millis value becomes the subtitle through
                    // SurveyTexts.optionLabel.
                    for (Pair pair : (Iterable<Pair>) items) {
                        AppInfo app = (GameAppInfo) pair.getFirst();
                        long millis = ((DelayConstants) pair.getSecond()).millis;
                        DialogSheetUtils.addTitledItem(dialog, app, app.label, SurveyTexts.optionLabel(texts, millis, 0, 6).text, new AppToggleAction(app, null, 3), 496);
                    }
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.button_submit), null, 6);
                    dialog.addNegativeButton(context.getText(R.string.survey_answer_decline), null);
                    // Builds a footer that puts an icon span, scaled by 1.8, in front of the
                    // wellbeing initiative text.
                    Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    SpanHelpers.appendSpan(builder, new IconSpan(drawable, 1.8F, true));
                    builder.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
                    DialogSheetUtils.addMessageItem(dialog, builder, true, 12);
                    return Unit.INSTANCE;
                }
                case 20: {
                    LockHolder lock = (LockHolder) capturedReceiver;
                    PendingMapState pending = (PendingMapState) capturedArgument;
                    IOException e = (IOException) input;
                    // Clears the pending state while holding the lock object, so it is never
                    // cleared while another block synchronized on the same lock is running.
                    synchronized (lock) {
                        pending.clear();
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    FeedDao feedDao = (FeedDao) capturedReceiver;
                    ArrayList list = (ArrayList) capturedArgument;
                    Database2 db = (Database2) input;
                    // Inserts the whole captured list through the feed writer.
                    feedDao.writer.insertAll(db, list);
                    return Unit.INSTANCE;
                }
                case 22: {
                    String title = (String) capturedReceiver;
                    BackupActions actions = (BackupActions) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle(title);
                    host.analyticsTag = "BACKUP";
                    // Shows a single update button whose label combines the invalid-version reason
                    // with the update prompt.
                    DialogSheetUtils.addConfirmButton(host, LauncherHelpers.setLabelText(host.context, R.string.backup_restore_failed_cause_invalid_version, host, 6, R.string.update_prompt_positive), null, false, false, new BackupUpdateAction(), 30);
                    return Unit.INSTANCE;
                }
                case 23: {
                    File file = (File) capturedReceiver;
                    BackupActions actions = (BackupActions) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.backup_creation_successful_dialog_title), null);
                    dialog.tag = "BACKUP";
                    dialog.selectedIndex = R.drawable.ic_ip_act_check_circle;
                    dialog.showPrimary = true;
                    // Inserts the backup file's name, not its full path, into the success
                    // description.
                    DialogSheetUtils.addMessageItem(dialog, ColorCompat.formatString(context, R.string.backup_creation_successful_dialog_description, new FormatArg(2, file.getName())), false, 14);
                    DialogSheetUtils.addTextItem(dialog, context.getText(R.string.header_next_steps));
                    DialogSheetUtils.addActionItem(dialog, new Object(), context.getText(R.string.share_backup), context.getText(R.string.backup_creation_successful_item_share_backup_description), dialog.createButton(R.drawable.ic_ip_act_share), new LauncherAction(6, actions, file), 464);
                    // The extra upgrade item is shown only when the license is valid and there is
                    // no link URL, meaning either no link object or one whose url is null.
                    if (((LauncherApp) actions.app).getLicense().valid) {
                        Link link = ((LauncherApp) actions.app).getLink();
                        if ((link != null ? link.url : null) == null) {
                            DialogSheetUtils.addActionItem(dialog, new Object(), context.getText(R.string.backup_creation_successful_item_backup_pro_title), context.getText(R.string.backup_creation_successful_item_backup_pro_description), dialog.createButton(R.drawable.ic_ip_act_niagara_pro), new ProActionLambda(actions, 3), 464);
                        }
                    }
                    // The downloads item passes 468 rather than 464 and has no description.
                    DialogSheetUtils.addActionItem(dialog, new Object(), context.getText(R.string.button_open_downloads), null, dialog.createButton(R.drawable.ic_ip_act_download), new OpenDownloadsAction(4), 468);
                    // Hides the negative button, so the OK button set next is the only closing
                    // button.
                    dialog.showNegative = false;
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.button_okay), null, 6);
                    return Unit.INSTANCE;
                }
                case 24: {
                    ProBenefitStep step = (ProBenefitStep) capturedReceiver;
                    Function0 supplier = (Function0) capturedArgument;
                    DialogScope dialog = (DialogScope) input;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.pop_up_pro_benefit_title), null);
                    // The benefit step adds its own content between the title and the use-free
                    // button.
                    step.apply(dialog);
                    // The use-free button's action captures the supplier passed in as the second
                    // value.
                    DialogSheetUtils.setTitleAndAction(dialog, context.getText(R.string.pop_up_button_use_free_version), new UseFreeAction(supplier, null, 0), 2);
                    return Unit.INSTANCE;
                }
                case 25: {
                    TextStyle2 style = (TextStyle2) capturedReceiver;
                    FontSpec spec = (FontSpec) capturedArgument;
                    TextView view = ((ViewHolder) input).textView;
                    view.setTypeface(style.typeface);
                    float scale = style.scale;
                    // The text size is the primary dimension multiplied by the font manager's main
                    // scale and then by the style's own scale. For example, a 40 px dimension with
                    // scales 1.25 and 0.8 gives 40 px.
                    float totalScale = ((FontManager) spec.manager).getMainFontScale() * scale;
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is set in raw pixels.
                    // getDimension has already converted the resource to pixels.
                    view.setTextSize(0, view.getResources().getDimension(R.dimen.primary_text_size) * totalScale);
                    return Unit.INSTANCE;
                }
                case 26: {
                    String text = (String) capturedReceiver;
                    File file = (File) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle(text);
                    // The OK button's AllowAccessAction captures the file named in the removal
                    // message.
                    DialogSheetUtils.addConfirmButton(host, LauncherHelpers.setLabelText(host.context, R.string.font_remove_confirm_message_v2, host, 6, R.string.button_okay), null, false, false, new AllowAccessAction(file, null, 6), 30);
                    host.setOnDismiss(null);
                    return Unit.INSTANCE;
                }
                case 27: {
                    CharSequence title = (CharSequence) capturedReceiver;
                    ItemWithView item = (ItemWithView) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    host.setTitle(title);
                    // Marks this dialog as cancelable before adding the captured view and the
                    // keep-disabled button.
                    host.cancelable = true;
                    DialogSheetUtils.addCustomView(host, item.view, false, 6);
                    DialogSheetUtils.addButton(host, host.context.getText(R.string.button_keep_disabled), null, 6);
                    return Unit.INSTANCE;
                }
                case 28: {
                    DelayedRemover remover = (DelayedRemover) capturedReceiver;
                    PendingRunnable runnable = (PendingRunnable) capturedArgument;
                    Throwable e = (Throwable) input;
                    // When the throwable arrives, it removes the captured runnable from the
                    // remover's handler. The throwable itself is not inspected.
                    remover.handler.removeCallbacks(runnable);
                    return Unit.INSTANCE;
                }
                default: {
                    RefreshMode mode = (RefreshMode) capturedReceiver;
                    IconPage page = (IconPage) capturedArgument;
                    DialogScope host = (DialogScope) input;
                    // IA_AUTOCORRECT_AND_RESTORE shows the optimizing title. Every other mode
                    // shows the changing title.
                    int messageRes = mode == RefreshMode.IA_AUTOCORRECT_AND_RESTORE ? R.string.optimizing_icon_pack : R.string.changing_icon_pack;
                    host.setTitle(host.context.getText(messageRes));
                    String packName = ((IconPackInfo) page.pack).getPackName();
                    // The load lambda receives the pack name read here together with the page.
                    host.configure(true, true, new IconPackLoadLambda(packName, page, null, 21));
                    host.analyticsTag = "ICON_PACK";
                    // Starts the progress display with a fixed ProgressState, and the scope's
                    // wrapContent flag is set just after.
                    host.setProgress(new ProgressState(3, 0, null));
                    host.scope.wrapContent = true;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Passes the throwable on unchanged. No wrapping or logging happens here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type arguments are erased, so this cast is not checked at runtime and the
        // original throwable is thrown as is. The RuntimeException return type lets callers write
        // throw rethrow(t), but no value is ever returned.
        throw (T) thrown;
    }
}
