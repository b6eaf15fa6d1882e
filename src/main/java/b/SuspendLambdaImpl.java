/*
 * Runs one of 24 short coroutine bodies on a single captured object, with the body chosen by an
 * integer id. The bodies include app label lookup, profile and settings queries, deleting a data
 * file, fuzzy search ranking, icon and theme resolution, font file listing, view updates and
 * reading the wallpaper id. invoke asks create for a fresh instance bound to the caller's
 * continuation, then runs invokeSuspend on that instance with UnitValue.INSTANCE as the starting
 * result. create copies the captured object and the id. invokeSuspend checks that starting result
 * and then runs the selected body. No body passes a continuation onward, so each one finishes in a
 * single call, and any Throwable it raises leaves through rethrow unchanged.
 */
package b;

import app.launcher.GameAppInfo;
import app.launcher.CharacterInfo;
import app.launcher.AppInfo;
import app.launcher.AppContext;
import app.launcher.UnitValue;
import app.launcher.CollectionFactory;
import kotlin.collections.EmptyList;
import app.launcher.CollectionUtils;
import app.launcher.ProfileSource;
import app.launcher.ShortcutEntity;
import app.launcher.UserHandleWrapper;
import app.launcher.IconRequestKey;
import app.launcher.SuspendRunner2;
import app.launcher.ScreenRepository;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.view.animation.Animation;

import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.niagarald.LauncherApp;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.text.StringsKt;
import dralalio.launcher.icon.IconShape;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.ActionDispatcher;
import app.launcher.AnimationHolder;
import app.launcher.AppListRepository;
import app.launcher.AppSettings2;
import app.launcher.ComponentKey;
import app.launcher.ContextHolder;
import app.launcher.DimenCompat;
import app.launcher.DispatchTask;
import app.launcher.FontDirectory;
import app.launcher.FontImporter;
import app.launcher.IconCache;
import app.launcher.IconPackInfo;
import app.launcher.IconRequest;
import app.launcher.IconResolver;
import app.launcher.IconSource;
import app.launcher.LazyFactory;
import app.launcher.MatchResult;
import app.launcher.MissingIconPackRequest;
import app.launcher.Output;
import app.launcher.PreferenceStore;
import app.launcher.ProfileDao;
import app.launcher.RewardGiftHandler;
import app.launcher.SettingsAction;
import app.launcher.SettingsCoordinator;
import app.launcher.SettingsState;
import app.launcher.ThemePreviewItem;
import app.launcher.ThemeTopPaddingConfiguration;
import app.launcher.ThemeViewHolder;
import app.launcher.ValueHolder;
import app.launcher.VobSubDecoder;
import app.launcher.WallpaperViewModel;

/* Body shared by several suspend lambdas; lambdaId selects which one runs on the captured object. */
public final class SuspendLambdaImpl extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in all three switches. Ids 0 to 22 each have their own body, and any
     * other value runs the default body.
     */
    public final int lambdaId;
    /**
     * The one input each body works on. Each branch casts it to its own expected type, so pairing
     * an id with the wrong kind of object fails with ClassCastException inside invokeSuspend.
     */
    public final Object captured;

    /**
     * The arity of 2 passed to SuspendLambda matches the two arguments of Function2.invoke. The
     * continuation is the completion that this instance reports to.
     */
    public SuspendLambdaImpl(Object obj, Continuation continuation, int i2) {
        super(2, continuation);
        this.lambdaId = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same pattern: it makes a new instance through create and runs
        // its body with UnitValue.INSTANCE. Branches 3, 8, 12, 14, 19, 20 and 21 discard the
        // body's value and return UnitValue. Their bodies return UnitValue.INSTANCE too, so the
        // caller sees the same object either way.
        switch (this.lambdaId) {
            case 0: {
                // The first argument is cast to CoroutineScope even though create never reads it,
                // so a non-scope argument throws here before any body runs.
                SuspendLambdaImpl suspendLambdaImplCreate = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue = UnitValue.INSTANCE;
                return suspendLambdaImplCreate.invokeSuspend(unitValue);
            }
            case 1: {
                SuspendLambdaImpl suspendLambdaImplCreate2 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue2 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate2.invokeSuspend(unitValue2);
            }
            case 2: {
                SuspendLambdaImpl suspendLambdaImplCreate3 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue3 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate3.invokeSuspend(unitValue3);
            }
            case 3: {
                SuspendLambdaImpl suspendLambdaImplCreate4 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue4 = UnitValue.INSTANCE;
                // The body's return value is dropped and UnitValue is returned in its place.
                suspendLambdaImplCreate4.invokeSuspend(unitValue4);
                return unitValue4;
            }
            case 4: {
                SuspendLambdaImpl suspendLambdaImplCreate5 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue5 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate5.invokeSuspend(unitValue5);
            }
            case 5: {
                SuspendLambdaImpl suspendLambdaImplCreate6 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue6 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate6.invokeSuspend(unitValue6);
            }
            case 6: {
                SuspendLambdaImpl suspendLambdaImplCreate7 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue7 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate7.invokeSuspend(unitValue7);
            }
            case 7: {
                SuspendLambdaImpl suspendLambdaImplCreate8 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue8 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate8.invokeSuspend(unitValue8);
            }
            case 8: {
                SuspendLambdaImpl suspendLambdaImplCreate9 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue9 = UnitValue.INSTANCE;
                suspendLambdaImplCreate9.invokeSuspend(unitValue9);
                return unitValue9;
            }
            case 9: {
                SuspendLambdaImpl suspendLambdaImplCreate10 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue10 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate10.invokeSuspend(unitValue10);
            }
            case 10: {
                SuspendLambdaImpl suspendLambdaImplCreate11 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue11 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate11.invokeSuspend(unitValue11);
            }
            case 11: {
                SuspendLambdaImpl suspendLambdaImplCreate12 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue12 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate12.invokeSuspend(unitValue12);
            }
            case 12: {
                // Branch 12 receives a RequestScope and branch 14 a SuspendScope; the other
                // branches cast the first argument to CoroutineScope.
                SuspendLambdaImpl suspendLambdaImplCreate13 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue13 = UnitValue.INSTANCE;
                suspendLambdaImplCreate13.invokeSuspend(unitValue13);
                return unitValue13;
            }
            case 13: {
                SuspendLambdaImpl suspendLambdaImplCreate14 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue14 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate14.invokeSuspend(unitValue14);
            }
            case 14: {
                SuspendLambdaImpl suspendLambdaImplCreate15 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue15 = UnitValue.INSTANCE;
                suspendLambdaImplCreate15.invokeSuspend(unitValue15);
                return unitValue15;
            }
            case 15: {
                SuspendLambdaImpl suspendLambdaImplCreate16 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue16 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate16.invokeSuspend(unitValue16);
            }
            case 16: {
                SuspendLambdaImpl suspendLambdaImplCreate17 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue17 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate17.invokeSuspend(unitValue17);
            }
            case 17: {
                SuspendLambdaImpl suspendLambdaImplCreate18 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue18 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate18.invokeSuspend(unitValue18);
            }
            case 18: {
                SuspendLambdaImpl suspendLambdaImplCreate19 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue19 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate19.invokeSuspend(unitValue19);
            }
            case 19: {
                SuspendLambdaImpl suspendLambdaImplCreate20 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue20 = UnitValue.INSTANCE;
                suspendLambdaImplCreate20.invokeSuspend(unitValue20);
                return unitValue20;
            }
            case 20: {
                SuspendLambdaImpl suspendLambdaImplCreate21 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue21 = UnitValue.INSTANCE;
                suspendLambdaImplCreate21.invokeSuspend(unitValue21);
                return unitValue21;
            }
            case 21: {
                SuspendLambdaImpl suspendLambdaImplCreate22 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue22 = UnitValue.INSTANCE;
                suspendLambdaImplCreate22.invokeSuspend(unitValue22);
                return unitValue22;
            }
            case 22: {
                SuspendLambdaImpl suspendLambdaImplCreate23 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue23 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate23.invokeSuspend(unitValue23);
            }
            default: {
                // Ids outside 0 to 22 reach this branch. create turns them into id 23, which also
                // runs the default body.
                SuspendLambdaImpl suspendLambdaImplCreate24 = (SuspendLambdaImpl) create((CoroutineScope) obj, (Continuation) obj2);
                UnitValue unitValue24 = UnitValue.INSTANCE;
                return suspendLambdaImplCreate24.invokeSuspend(unitValue24);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A single try around the whole switch sends any failure from any body through rethrow.
        try {
            switch (this.lambdaId) {
                case 0: {
                    // If obj is a failed Result, throwOnFailure throws its exception, so the body
                    // never runs. The UnitValue passed in by invoke always gets through.
                    ResultKt.throwOnFailure(obj);
                    LabelRequest labelRequest = (LabelRequest) this.captured;
                    AppInfo appInfo = (AppInfo) labelRequest.app;
                    // Label lookup depends on the app type. A GameAppInfo takes its label from the
                    // activity info. An IconRequestKey takes its label from the cached shortcut
                    // row. Any other type raises SwitchCaseException carrying appInfo.toString().
                    if (appInfo instanceof GameAppInfo) {
                        IconCache iconCache = (IconCache) labelRequest.iconCache;
                        ComponentKey componentKey = ((GameAppInfo) appInfo).componentKey;
                        LauncherActivityInfo launcherActivityInfo = ((ScreenRepository) iconCache).getActivityInfo(componentKey);
                        String r4 = null;
                        if (launcherActivityInfo != null) {
                            CharSequence label = launcherActivityInfo.getLabel();
                            if (label != null) {
                                r4 = label.toString();
                            }
                        }
                        // When there is no activity info, or the activity has no label, the result
                        // is an empty string rather than null.
                        if (r4 == null) {
                            r4 = "";
                        }
                        return r4;
                    }
                    if (!(appInfo instanceof IconRequestKey)) {
                        throw new SwitchCaseException(appInfo.toString());
                    }
                    // The shortcut row is looked up by the app's component. A missing row is an
                    // error here, not an empty label.
                    ShortcutEntity shortcutEntity = ((Database) labelRequest.database).getCacheDao().getShortcut(appInfo.component);
                    if (shortcutEntity == null) {
                        throw new IllegalStateException("Shortcut entity null");
                    }
                    // A user-set customLabel takes priority over the stored label.
                    String str = shortcutEntity.customLabel;
                    if (str == null) {
                        str = shortcutEntity.label;
                    }
                    return str;
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    // Looks up the profile entry for the fixed ComponentHolder.COMPONENT under
                    // this source's user id and resolves its key. A failed lookup returns null.
                    ProfileSource profileSource2 = (ProfileSource) this.captured;
                    ProfileEntry profileEntry;
                    try {
                        ProfileDao profileDao = profileSource2.database.getProfileDao();
                        ComponentName componentName2 = ComponentHolder.COMPONENT;
                        String packageName = componentName2.getPackageName();
                        String className = componentName2.getClassName();
                        long userId = ((UserHandleWrapper) profileSource2.userHandle).userId;
                        // The package name, class name and user id are handed to AppEntryLoadTask,
                        // and runQuery runs it against the DAO's database.
                        profileEntry = (ProfileEntry) CollectionFactory.runQuery(profileDao.database, true, false, new AppEntryLoadTask(packageName, className, userId, profileDao, 2));
                    } catch (SQLException e2) {
                        // An SQLException is logged and treated the same as "no entry", so the
                        // caller gets null instead of an exception.
                        DimenCompat.logError(e2);
                        profileEntry = null;
                    }
                    if (profileEntry != null) {
                        return profileSource2.resolveKey(profileEntry.key, true);
                    }
                    return null;
                }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    return new ContextBinder(((ContextHolder) this.captured).getContext());
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    // Removes the "niagarald_data" file from the app's files directory if it is
                    // there.
                    File filesDir = ((LauncherApp) this.captured).app.getFilesDir();
                    File dataFile = new File(filesDir, "niagarald_data");
                    try {
                        if (dataFile.exists()) {
                            // The boolean from delete is ignored, so a delete that fails without
                            // an exception still returns UnitValue.
                            dataFile.delete();
                        }
                        return UnitValue.INSTANCE;
                    } catch (SecurityException e3) {
                        // Only a SecurityException is converted, and it is wrapped in VeException
                        // with code 5 and the original cause.
                        throw new VeException(5, e3);
                    }
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    SettingsState settingsState = (SettingsState) this.captured;
                    PreferenceStore preferenceStore = settingsState.settings;
                    AppInfo app = settingsState.app;
                    return ((AppSettings2) preferenceStore).getSetting(app);
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    // The tuple's second slot is the item source and its third slot is the
                    // preference store used for the hidden check.
                    ValueTuple vobSubDecoder = (ValueTuple) this.captured;
                    ProfileSource profileSource3 = (ProfileSource) (AppContext) vobSubDecoder.second;
                    ArrayList items = profileSource3.getItems();
                    // Sorting comes before take, so the limit keeps the first items in sorted
                    // order. For example, with limit 3 and sorted items A, B, C, D, only A, B and
                    // C reach the hidden filter.
                    CollectionUtils.sortBy(items, new app.launcher.LambdaDispatcher(19), false);
                    ArrayList list = CollectionUtils.take(items, profileSource3.getLimit());
                    ArrayList arrayList = new ArrayList();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        // The index is advanced before the item is used, so the loop visits each
                        // element of the truncated list exactly once.
                        index++;
                        AppInfo appInfo2 = (AppInfo) item;
                        Boolean boolValueOf;
                        try {
                            boolValueOf = ((AppSettings2) (PreferenceStore) vobSubDecoder.third).isHidden(appInfo2, null);
                        } catch (SQLException e4) {
                            DimenCompat.logError(e4);
                            boolValueOf = null;
                        }
                        // An item is kept only when isHidden returns FALSE. A null result,
                        // including one caused by a logged SQLException, drops the item.
                        // Continuing the example: if B is hidden and C's lookup throws, the result
                        // is [A].
                        if (boolValueOf != null ? !boolValueOf.booleanValue() : false) {
                            arrayList.add(item);
                        }
                    }
                    return arrayList;
                }
                case 6:
                    ResultKt.throwOnFailure(obj);
                    return ListProvider.load((LoadRequest) this.captured);
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    // The tuple holds the matcher (first), the raw query (second), the Output
                    // whose items are searched (third) and the previous SearchResultSet (fourth),
                    // which may be null.
                    ValueTuple vobSubDecoder = (ValueTuple) this.captured;
                    SearchMatcher searchMatcher = (SearchMatcher) vobSubDecoder.first;
                    String str3 = (String) vobSubDecoder.second;
                    List emptyLists = EmptyList.INSTANCE;
                    String strNormalize = ((DefaultSearchMatcher) searchMatcher).normalize(str3, false);
                    // A null normalized query is treated as empty, so it takes the empty-result
                    // branch below.
                    if (strNormalize == null) {
                        strNormalize = "";
                    }
                    Output output = (Output) vobSubDecoder.third;
                    SearchResultSet searchResultSet = (SearchResultSet) vobSubDecoder.fourth;
                    SearchResultSet candidate;
                    // An empty query returns no results. Its enabled flag is false, so the next
                    // query cannot take the re-filter path below.
                    if (strNormalize.length() == 0) {
                        candidate = new SearchResultSet(strNormalize, emptyLists, false);
                    } else if (strNormalize.length() == 1) {
                        char cFirstChar = StringsKt.first(strNormalize);
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        // A one-character query maps the output items to candidates, keeps those
                        // that pass FirstCharFilter for that character, and sorts them with
                        // ScoreComparator.
                        ItemSequence itemSequence = new ItemSequence(1, output.items);
                        CandidateMapper dispatchTask = new CandidateMapper();
                        int mode = FilterDefaults.mode;
                        FilteredFlow filteredFlow = FlowBuilder.filter(new FlowStep(itemSequence, dispatchTask), new FirstCharFilter(cFirstChar, linkedHashSet));
                        ScoreComparator scoreComparator = new ScoreComparator(strNormalize, 0);
                        ArrayList arrayList2 = FlowBuilder.toArrayList(filteredFlow);
                        Sorting.sortWith(arrayList2, scoreComparator);
                        // Copies the sorted list into the result. With no matches it stays
                        // EmptyList, one match gives a singleton list, and two or more give a new
                        // ArrayList in sorted order.
                        Iterator it2 = arrayList2.iterator();
                        if (it2.hasNext()) {
                            Object next = it2.next();
                            if (it2.hasNext()) {
                                ArrayList arrayList3 = new ArrayList();
                                arrayList3.add(next);
                                do {
                                    arrayList3.add(it2.next());
                                } while (it2.hasNext());
                                emptyLists = arrayList3;
                            } else {
                                emptyLists = Collections.singletonList(next);
                            }
                        }
                        // One-character results are also marked not enabled, so a following
                        // two-character query always does a full scan.
                        candidate = new SearchResultSet(strNormalize, emptyLists, false);
                    } else {
                        // Picks a tier from the query length: up to 3 characters gives 0, 4 to 8
                        // gives 1, and more than 8 gives 2. For example, "clock" (5) gives 1 and
                        // "calculator" (10) gives 2. The tier is passed as the last argument to
                        // MatchFinder.find.
                        int length = strNormalize.length() <= 3 ? 0 : strNormalize.length() <= 8 ? 1 : 2;
                        ArrayList arrayList4 = new ArrayList();
                        // The query is split into characters once, and every candidate in both
                        // paths below is matched against this list.
                        ArrayList listSplitChars = LazyFactory.splitChars(strNormalize);
                        if (searchResultSet != null) {
                            List list2 = searchResultSet.values;
                            String key = searchResultSet.key;
                            // A longer query continuing the previous one only re-filters the previous results
                            if (searchResultSet.enabled && StringMatching.startsWith(strNormalize, key, false)) {
                                // Works out the previous key's tier with the same length
                                // thresholds as the new query.
                                int i9 = 2;
                                if (key.length() <= 3) {
                                    i9 = 0;
                                } else if (key.length() <= 8) {
                                    i9 = 1;
                                }
                                // Re-filtering is used only when the new tier is not higher than
                                // the old one. Going from "cal" (tier 0) to "calc" (tier 1) forces
                                // a full scan, while going from "calc" to "calcul" (both tier 1)
                                // re-filters the previous results.
                                if (length <= i9) {
                                    ArrayList arrayList5 = new ArrayList(list2.size());
                                    // For each earlier candidate, every integer in its config
                                    // value list is tried in turn. The first one that yields a
                                    // match adds one entry and stops, so a candidate appears at
                                    // most once.
                                    for (Candidate candidate2 : (List<Candidate>) list2) {
                                        for (Number number : (List<Number>) candidate2.config.value.getValue()) {
                                            int iIntValue = number.intValue();
                                            String id = candidate2.config.getId();
                                            // arrayList4 is shared scratch space, cleared before
                                            // each id is converted.
                                            arrayList4.clear();
                                            int iCodePointAt;
                                            // The id is walked by code point, stepping by
                                            // Character.charCount. A surrogate pair becomes one
                                            // CharacterInfo instead of two.
                                            for (int i10 = 0; i10 < id.length(); i10 += Character.charCount(iCodePointAt)) {
                                                iCodePointAt = Character.codePointAt(id, i10);
                                                arrayList4.add(new CharacterInfo(iCodePointAt));
                                            }
                                            MatchResult matchResult = MatchFinder.find(listSplitChars, arrayList4, iIntValue, length);
                                            if (matchResult != null) {
                                                arrayList5.add(new ResultEntry(candidate2, matchResult, strNormalize));
                                                break;
                                            }
                                        }
                                    }
                                    // The matches are ordered by score first, and only then is
                                    // each ResultEntry reduced to its entry for the returned list.
                                    Sorting.sortByScore(arrayList5);
                                    ArrayList entries = new ArrayList(CollectionSizes.sizeOrDefault(arrayList5, 10));
                                    int size5 = arrayList5.size();
                                    for (int i11 = 0; i11 < size5; i11++) {
                                        entries.add(((ResultEntry) arrayList5.get(i11)).entry);
                                    }
                                    // Returns straight away with enabled set to true, so the next
                                    // longer query can narrow these results again.
                                    return new SearchResultSet(strNormalize, entries, true);
                                }
                            }
                        }
                        // Holds the candidate ids already added during the full scan. If several
                        // items map to the same id, only the first one that matches is kept.
                        Set linkedHashSet2 = new LinkedHashSet();
                        ItemSequence itemSequence2 = new ItemSequence(1, output.items);
                        CandidateMapper dispatchTask2 = new CandidateMapper();
                        int mode2 = FilterDefaults.mode;
                        // The full scan maps every output item to a candidate and collects them
                        // into a list before matching.
                        List allCandidates = FlowBuilder.toList(new FlowStep(itemSequence2, dispatchTask2));
                        ArrayList arrayList6 = new ArrayList(allCandidates.size());
                        for (Candidate candidate3 : (List<Candidate>) allCandidates) {
                            CandidateConfig config = candidate3.config;
                            String str4 = candidate3.id;
                            for (Number number : (List<Number>) config.value.getValue()) {
                                int iIntValue2 = number.intValue();
                                String id2 = candidate3.config.getId();
                                arrayList4.clear();
                                int iCodePointAt2;
                                for (int i11 = 0; i11 < id2.length(); i11 += Character.charCount(iCodePointAt2)) {
                                    iCodePointAt2 = Character.codePointAt(id2, i11);
                                    arrayList4.add(new CharacterInfo(iCodePointAt2));
                                }
                                MatchResult matchResult2 = MatchFinder.find(listSplitChars, arrayList4, iIntValue2, length);
                                // A match is recorded only for an id not yet in the set. A
                                // duplicate id keeps trying its remaining values without being
                                // added.
                                if (matchResult2 != null && !linkedHashSet2.contains(str4)) {
                                    linkedHashSet2.add(str4);
                                    arrayList6.add(new ResultEntry(candidate3, matchResult2, strNormalize));
                                    break;
                                }
                            }
                        }
                        Sorting.sortByScore(arrayList6);
                        ArrayList arrayList7 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList6, 10));
                        int size6 = arrayList6.size();
                        for (int i12 = 0; i12 < size6; i12++) {
                            arrayList7.add(((ResultEntry) arrayList6.get(i12)).entry);
                        }
                        // Full-scan results are marked enabled, so they can serve as the base for
                        // later re-filtering.
                        candidate = new SearchResultSet(strNormalize, arrayList7, true);
                    }
                    return candidate;
                }
                // Starts the captured holder's reward handler and returns UnitValue.
                case 8:
                    ResultKt.throwOnFailure(obj);
                    ((RewardGiftHandler) ((RewardHolder) this.captured).handler).start();
                    return UnitValue.INSTANCE;
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    ShortcutRequest shortcutRequest = (ShortcutRequest) this.captured;
                    // Resolves using the app's category and the package name from the request
                    // scope.
                    return shortcutRequest.resolver.resolve(shortcutRequest.app.category, shortcutRequest.scope.packageName);
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    // Finds the app entry for the request target among the quick results of a
                    // Sesame search on the query text.
                    SearchRequest searchRequest = (SearchRequest) this.captured;
                    LauncherDefaults launcherDefaults = searchRequest.host;
                    String str6 = searchRequest.query.text;
                    SearchResults results;
                    // Searching only happens when the repository reports that it is ready.
                    // Otherwise results stay null and the body returns null.
                    if (!((AppListRepository) launcherDefaults).isReady()) {
                        results = null;
                    } else {
                        results = SesameFrontend.search(str6, 0, 0, true, null, 0);
                    }
                    if (results != null) {
                        for (SesameShortcut sesameShortcut : results.quickSearchResults) {
                            // The first quick result whose component matches the target's scope
                            // component is converted and returned, and later results are not
                            // checked.
                            if (ComponentMatcher.matches(searchRequest.target.scope.componentName, sesameShortcut.componentName)) {
                                return ((AppListRepository) searchRequest.host).toAppEntry(sesameShortcut);
                            }
                        }
                    }
                    return null;
                }
                case 11:
                    ResultKt.throwOnFailure(obj);
                    // Returns every screen held by the captured runner's screen repository.
                    return ((ScreenRepository) ((SuspendRunner2) ((RunnerHolder) this.captured).runner).screens).getAll();
                case 12: {
                    ResultKt.throwOnFailure(obj);
                    // Turns notification batching off, and dispatches a settings page, when
                    // batching is on, the folder settings list is empty, and batching of silent
                    // notifications is off.
                    SettingsCoordinator settingsCoordinator = (SettingsCoordinator) this.captured;
                    SharedPreferences sharedPreferences = settingsCoordinator.preferences;
                    boolean z = sharedPreferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                    boolean zIsEmpty = ((AppSettings2) settingsCoordinator.appSettings).folderSettings.items.isEmpty();
                    boolean z2 = sharedPreferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                    // For example, batching true, no folder items and silent false triggers the
                    // change, but silent true leaves everything as it is. The preference is
                    // written before the dispatch, so the next run sees batching off and does
                    // nothing.
                    if (z && zIsEmpty && !z2) {
                        ActionDispatcher.putBooleanPref(sharedPreferences, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                        ActionDispatcher.dispatch((app.launcher.DialogContext) settingsCoordinator.host, new app.launcher.SettingsPageBuilder(settingsCoordinator, 5));
                    }
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    // Gets the icon source's request. A ShortcutIconResolver is rebuilt with the
                    // same package name but with this state's context, its style variant and the
                    // default IconShape. Any other request is returned unchanged.
                    IconState iconState = (IconState) this.captured;
                    IconRequest request = ((IconSource) iconState.iconSource).getRequest();
                    if (request instanceof ShortcutIconResolver) {
                        String packageName = ((ShortcutIconResolver) request).packageName;
                        ContextThemeWrapper context = iconState.context;
                        int variant = iconState.config.style.variant;
                        IconShape iconShape = IconShape$Companion.getDefault();
                        // The icon pack type is worked out again from the package name, so the
                        // rebuilt resolver gets a type consistent with that name.
                        IconPackType iconPackType = IconPackTypes.typeOf(packageName);
                        request = new ShortcutIconResolver(iconPackType, packageName, context, variant, iconShape);
                    }
                    return request;
                }
                case 14:
                    // Clears the wallpaper model's color index state by setting it to null.
                    ResultKt.throwOnFailure(obj);
                    ((WallpaperViewModel) this.captured).colorIndexState.setValue(null);
                    return UnitValue.INSTANCE;
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    // Picks what to build for a theme preview from the binding. With no binding
                    // and a MissingIconPackRequest launcher it returns a helper. An IconPackInfo
                    // binding is resolved by package. A NamedIconPack binding gets a
                    // ShortcutIconResolver. Any other binding throws. No binding with any other
                    // launcher gives null.
                    ThemePreviewItem themePreviewItem = (ThemePreviewItem) this.captured;
                    app.launcher.NameProvider themeBinding = themePreviewItem.binding;
                    ThemeSettings themeSettings = themePreviewItem.settings;
                    Context context = themePreviewItem.context;
                    if (themeBinding == null && (((Object) themePreviewItem.launcher) instanceof MissingIconPackRequest)) {
                        return new MissingIconPackHelper(context);
                    }
                    if (themeBinding != null) {
                        if (themeBinding instanceof IconPackInfo) {
                            // IconPackInfo resolution uses the application context together with
                            // the item's selected flag and the theme's shape.
                            Context applicationContext = context.getApplicationContext();
                            String packageName = ((IconPackInfo) themeBinding).packageName;
                            boolean selected = themePreviewItem.selected;
                            IconShape shape = themeSettings.shape;
                            return IconResolver.resolve(applicationContext, packageName, selected, shape);
                        }
                        if (!(themeBinding instanceof NamedIconPack)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        String label = ((NamedIconPack) themeBinding).label;
                        Context context1 = themePreviewItem.context;
                        int variant = themePreviewItem.variant;
                        IconShape shape = themeSettings.shape;
                        // For a NamedIconPack, the label serves both to find the pack type and as
                        // the resolver's name argument. It is combined with the item's variant and
                        // the theme shape.
                        IconPackType iconPackType = IconPackTypes.typeOf(label);
                        return new ShortcutIconResolver(iconPackType, label, context1, variant, shape);
                    }
                    return null;
                }
                case 16:
                    ResultKt.throwOnFailure(obj);
                    // When the favorites top padding key is missing, the default of 1.0f is used.
                    return new ThemeTopPaddingConfiguration(((PreferenceHolder) this.captured).prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f));
                case 17:
                    ResultKt.throwOnFailure(obj);
                    // The captured string is encoded with Charsets.CHARSET before its bytes are
                    // passed to Installer.install.
                    return Installer.install(((String) this.captured).getBytes(Charsets.CHARSET));
                case 18: {
                    ResultKt.throwOnFailure(obj);
                    // Starts as EmptyList, so an early SecurityException returns nothing at all,
                    // even if some files were already collected.
                    List fontFiles = EmptyList.INSTANCE;
                    try {
                        FontImporter fontImporter = (FontImporter) this.captured;
                        List actionList = CollectionFactory.newList();
                        FontDirectory fontDirectory = fontImporter.settings;
                        // Only regular files are collected, and subdirectories are skipped. A null
                        // from listFiles is skipped rather than failing.
                        File[] fileArrListFiles = fontDirectory.getFontDirectory().listFiles();
                        if (fileArrListFiles != null) {
                            for (File file : fileArrListFiles) {
                                if (file.isFile()) {
                                    actionList.add(file);
                                }
                            }
                        }
                        app.launcher.MultiRoleHolder fontConfig = fontImporter.fontConfig;
                        File fontDir = ((FontDirectory) fontConfig.target).getFontDirectory();
                        // The "no-backup" folder lives in the font config target's directory and
                        // is made sure to exist before it is listed. Its files are added after
                        // those from the main font directory.
                        File file2 = new File(fontDir, "no-backup");
                        FontDirectory.ensureDirectory(file2);
                        File[] fileArrListFiles2 = file2.listFiles();
                        if (fileArrListFiles2 != null) {
                            int length4 = fileArrListFiles2.length;
                            for (int i13 = 0; i13 < length4; i13++) {
                                File file3 = fileArrListFiles2[i13];
                                if (file3.isFile()) {
                                    actionList.add(file3);
                                }
                            }
                        }
                        // The returned list keeps the order: main-directory files first, then
                        // "no-backup" files.
                        fontFiles = CollectionFactory.build(actionList);
                    } catch (SecurityException unused) {
                    }
                    return fontFiles;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    AnimationHolder animationHolder = (AnimationHolder) this.captured;
                    // Cancels any running animation and always clears the field, so it is also
                    // safe to run when no animation was set.
                    Animation animation = animationHolder.animation;
                    if (animation != null) {
                        animation.cancel();
                    }
                    animationHolder.animation = null;
                    return UnitValue.INSTANCE;
                }
                case 20:
                    // Makes the captured holder's image view visible.
                    ResultKt.throwOnFailure(obj);
                    ((ImageView) ((ImageHolder) this.captured).imageView).setVisibility(View.VISIBLE);
                    return UnitValue.INSTANCE;
                case 21:
                    // Makes the theme view holder's info view visible.
                    ResultKt.throwOnFailure(obj);
                    ((ThemeViewHolder) this.captured).infoView.setVisibility(View.VISIBLE);
                    return UnitValue.INSTANCE;
                case 22:
                    ResultKt.throwOnFailure(obj);
                    // The wallpaper id from Platform is boxed into an Integer to act as the
                    // generic result.
                    return Integer.valueOf(Platform.getWallpaperId((WallpaperManager) this.captured));
                default:
                    ResultKt.throwOnFailure(obj);
                    // Any id outside 0 to 22, including the 23 that create produces, returns the
                    // current value of the captured holder.
                    return ((ValueHolder) this.captured).value.get();
            }
        } catch (Throwable th) {
            // rethrow always throws, and writing it as a throw expression tells the compiler this
            // path ends here, so no return is needed.
            throw rethrow(th);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case makes a new instance with the same captured object and id, bound to the given
        // continuation. The first argument is ignored. Unlisted ids become 23, so id 30, for
        // example, creates an instance with id 23, and both run the default body.
        switch (this.lambdaId) {
            case 0:
                return new SuspendLambdaImpl(this.captured, continuation, 0);
            case 1:
                return new SuspendLambdaImpl(this.captured, continuation, 1);
            case 2:
                return new SuspendLambdaImpl(this.captured, continuation, 2);
            case 3:
                return new SuspendLambdaImpl(this.captured, continuation, 3);
            case 4:
                return new SuspendLambdaImpl(this.captured, continuation, 4);
            case 5:
                return new SuspendLambdaImpl(this.captured, continuation, 5);
            case 6:
                return new SuspendLambdaImpl(this.captured, continuation, 6);
            case 7:
                return new SuspendLambdaImpl(this.captured, continuation, 7);
            case 8:
                return new SuspendLambdaImpl(this.captured, continuation, 8);
            case 9:
                return new SuspendLambdaImpl(this.captured, continuation, 9);
            case 10:
                return new SuspendLambdaImpl(this.captured, continuation, 10);
            case 11:
                return new SuspendLambdaImpl(this.captured, continuation, 11);
            case 12:
                return new SuspendLambdaImpl(this.captured, continuation, 12);
            case 13:
                return new SuspendLambdaImpl(this.captured, continuation, 13);
            case 14:
                return new SuspendLambdaImpl(this.captured, continuation, 14);
            case 15:
                return new SuspendLambdaImpl(this.captured, continuation, 15);
            case 16:
                return new SuspendLambdaImpl(this.captured, continuation, 16);
            case 17:
                return new SuspendLambdaImpl(this.captured, continuation, 17);
            case 18:
                return new SuspendLambdaImpl(this.captured, continuation, 18);
            case 19:
                return new SuspendLambdaImpl(this.captured, continuation, 19);
            case 20:
                return new SuspendLambdaImpl(this.captured, continuation, 20);
            case 21:
                return new SuspendLambdaImpl(this.captured, continuation, 21);
            case 22:
                return new SuspendLambdaImpl(this.captured, continuation, 22);
            default:
                return new SuspendLambdaImpl(this.captured, continuation, 23);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable, checked or not, is thrown
     * without wrapping. The declared return type exists only so callers can write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
