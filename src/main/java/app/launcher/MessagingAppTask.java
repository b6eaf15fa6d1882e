/*
 * Packs many small coroutine bodies into one class: the integer variant picks which block runs,
 * and target holds the object that block reads or updates. A caller builds an instance with a
 * target and a variant. create copies both into a fresh instance bound to a new completion, invoke
 * builds that copy and starts it through invokeSuspend, and invokeSuspend runs the selected block
 * straight through without suspending. The blocks include reading the next alarm, app lists and
 * calendars, diffing package states, choosing a wallpaper palette, building the credits list,
 * trimming a journal cache and looking up icons. Any throwable raised inside a block is rethrown
 * unchanged through sneakyThrow.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;
import android.app.AlarmManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.CalendarContract;
import android.util.Size;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.AppNameSource;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.HomeActivity;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Lazy;

import androidx.work.Logger;
import androidx.work.WorkQuery;

import b.ContextKeys;

/**
 * Coroutine body shared by several callers; {@code variant} selects the block that runs
 * and {@code target} is the object that block works on.
 */
public final class MessagingAppTask extends SuspendLambda implements SuspendFunction {
    /**
     * The object the selected block works on, held as Object. Each branch of invokeSuspend and
     * create casts it to the type that variant expects, so a target of the wrong type fails with
     * ClassCastException only when the block runs.
     */
    public final Object target;
    /**
     * Selects the block in invoke, invokeSuspend and create. Values 0 to 28 each have their own
     * case. Every other value falls to the default branches, and create turns it into 29, which
     * invokeSuspend also handles through its default branch.
     */
    public final int variant;

    /**
     * The arity passed to the superclass is 2, matching invoke's two parameters: a receiver
     * (usually the CoroutineScope) and the continuation. The target is stored as given, with no
     * null check.
     */
    public MessagingAppTask(Object obj, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.target = obj;
    }

    /**
     * Entry point used when the lambda is called. Every case first builds a fresh instance through
     * create, so this instance is never run itself. It then runs that instance's invokeSuspend
     * with the Unit value as the initial result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Most cases return whatever invokeSuspend produced, such as a list, a set, a
                // nullable Long or null, so the caller receives the block's value directly.
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                {
                    // Variants 8, 12, 21, 22, 25 and 26 run the block for its side effect only.
                    // They ignore its return value and hand back the shared Unit instance.
                    MessagingAppTask task = (MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 10:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 11:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 12:
                {
                    MessagingAppTask task = (MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 14:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 15:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 16:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 17:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 18:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 19:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 20:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 21:
                {
                    MessagingAppTask task = (MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    // Variants 22 and 25 cast the first argument to UnitValue rather than
                    // CoroutineScope. The receiver is only cast here and is never passed on,
                    // because create ignores it.
                    MessagingAppTask task = (MessagingAppTask) create((UnitValue) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 23:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 24:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 25:
                {
                    MessagingAppTask task = (MessagingAppTask) create((UnitValue) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    MessagingAppTask task = (MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2);
                    UnitValue unit = UnitValue.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 27:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 28:
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                // Any variant outside 0 to 28 arrives here. create then builds the instance with
                // variant 29, which invokeSuspend runs through its default branch.
                return ((MessagingAppTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    /**
     * Runs the block picked by variant and returns its result. No block suspends, so the value is
     * returned on the first call and never as a suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The whole switch is wrapped so that every throwable, checked or not, leaves through
        // sneakyThrow with its original type and stack trace.
        try {
            switch (this.variant) {
                case 0:
                    {
                        // Kotlin's throwOnFailure rethrows the exception if the resumed value is a
                        // failed Result. Each block begins with it so that a failure passed into
                        // the coroutine surfaces before any work is done.
                        ResultKt.throwOnFailure(obj);
                        // getNextAlarmClock returns null when no alarm clock is scheduled. The
                        // AlarmManager comes from the repository's lazy holder, so it is created
                        // on first use.
                        AlarmManager.AlarmClockInfo nextAlarmClock = ((AlarmManager) ((ShortcutRepository) this.target).alarmManager.getValue()).getNextAlarmClock();
                        // The trigger time is the wall-clock millisecond value from
                        // AlarmClockInfo, boxed as a Long. The block returns null rather than a
                        // sentinel when there is no alarm.
                        return nextAlarmClock != null ? new Long(nextAlarmClock.getTriggerTime()) : null;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(obj);
                        SmartlistHost host = (SmartlistScreen) this.target;
                        KProperty[] properties = SmartlistScreen.delegatedProperties;
                        // Returns a snapshot of the smartlist manager's current app list. The
                        // delegated-property array read on the line above is not used by this
                        // block.
                        return ((SmartlistManager) host.smartlistManager).appsList.snapshot();
                    }
                case 2:
                    ResultKt.throwOnFailure(obj);
                    // Returns the current value of the owner's host state by reading it once. No
                    // copy or conversion is made.
                    return ((HostState) ((HostStateOwner) this.target).hostState).read();
                case 3:
                    {
                        ResultKt.throwOnFailure(obj);
                        // Builds up to 64 LoadItem pairs for an icon preview, starting from the
                        // package names of the apps currently in the smartlist.
                        List apps = ((SmartlistManager) ((IconPreviewProvider) this.target).smartlistManager).appsList.snapshot();
                        // The list is presized from the app list's size.
                        // CollectionUtils.collectionSizeOrDefault supplies 10 when the input does
                        // not report a size.
                        ArrayList packageNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(apps, 10));
                        for (Object app : apps) {
                            packageNames.add(((AppInfo) app).packageName);
                        }
                        // Turned into a set so that the contains checks inside the loop over the
                        // icon map do not scan a list.
                        Set installedPackages = CollectionUtils.toSet(packageNames);
                        PackageMap iconMap = IconMaps.iconResByAlias;
                        ArrayList iconEntries = new ArrayList();
                        // Each package in iconResByPackage that is also installed gives one item.
                        // The item pairs the package's icon value with that package's value from
                        // iconResByAlias. An installed package missing from iconResByAlias throws
                        // IllegalArgumentException.
                        for (Map.Entry entry : (Iterable<Map.Entry>) IconMaps.iconResByPackage.entrySet()) {
                            String packageName = (String) entry.getKey();
                            if (installedPackages.contains(packageName)) {
                                Number number = (Number) iconMap.get(packageName);
                                if (number == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                iconEntries.add(new LoadItem(((Number) entry.getValue()).intValue(), number.intValue()));
                            }
                        }
                        // Filler items are added only when fewer than 64 installed packages
                        // matched. With 64 or more matches, the list is just shuffled and cut to
                        // 64.
                        if (iconEntries.size() < 64) {
                            IconPreviewProvider.Companion.getClass();
                            // The category names in this list are looked up in
                            // CategoryMaps.categories, in this order. When only a few filler slots
                            // are open, only the first categories are used.
                            List categories = CollectionFactory.listOf(new String[]{"text messaging",
                                    "social media", "web browser", "movies", "music", "email", "maps and navigation",
                                    "image gallery", "calling", "banking", "shopping", "office", "todo list", "files",
                                    "cloud storage", "calendar", "home", "calculator", "photography", "fitness",
                                    "language education", "authenticator", "clock and sleep", "tools", "food", "jobs",
                                    "game", "books", "taxi and rideshare", "news", "dating", "video player"});
                            PackageMap categoryIcons = CategoryMaps.categories;
                            Set aliases = iconMap.keySet();
                            Collection unusedAliases;
                            // With no installed packages, every alias key is available. Otherwise
                            // only aliases whose names are not installed packages are kept, in the
                            // key set's order, so filler icons do not repeat an app that is
                            // already shown.
                            if (installedPackages.isEmpty()) {
                                unusedAliases = CollectionUtils.toSet(aliases);
                            } else {
                                unusedAliases = new LinkedHashSet();
                                for (Object alias : aliases) {
                                    if (!installedPackages.contains(alias)) {
                                        unusedAliases.add(alias);
                                    }
                                }
                            }
                            // The number of fillers is the free space up to 64, capped at the
                            // number of categories. Example: 50 matched entries leave 14 slots, so
                            // the first 14 categories are used. With 10 entries, 54 slots are
                            // capped to the 32 categories, giving 42 items in all.
                            int size = 64 - iconEntries.size();
                            int size2 = categories.size();
                            if (size > size2) {
                                size = size2;
                            }
                            for (int i = 0; i < size; i++) {
                                // A category name missing from the category map throws
                                // IllegalArgumentException instead of being skipped.
                                Number number2 = (Number) categoryIcons.get(categories.get(i));
                                if (number2 == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                int intValue = number2.intValue();
                                RandomSource random = RandomSource.DEFAULT;
                                // A random unused alias supplies the second value of each filler
                                // item. Picks are independent, so the same alias can be paired
                                // with more than one category.
                                Number number3 = (Number) iconMap.get(CollectionUtils.random(unusedAliases));
                                if (number3 == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                iconEntries.add(new LoadItem(intValue, number3.intValue()));
                            }
                        }
                        // The list is shuffled before it is cut, so when more than 64 packages
                        // matched, the 64 kept are a random subset, and the order never follows
                        // the map or the category list.
                        Collections.shuffle(iconEntries);
                        return CollectionUtils.take(64, iconEntries);
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(obj);
                        // Builds up to 50 package-name suggestions, putting those already present
                        // in the smartlist ahead of the rest.
                        List apps = ((SmartlistManager) ((SuggestionProvider) this.target).smartlistManager).appsList.snapshot();
                        // Only app-list elements that are BlacklistEntry instances count as
                        // present. Other elements in the snapshot are ignored.
                        Iterator it2 = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence(apps), entry -> entry instanceof BlacklistEntry).iterator();
                        Set usedPackages;
                        // The set is built to suit the input size: the shared empty set for none,
                        // a singleton for one, and an insertion-ordered LinkedHashSet for two or
                        // more. Duplicate package names collapse in the last case.
                        if (!it2.hasNext()) {
                            usedPackages = kotlin.collections.EmptySet.INSTANCE;
                        } else {
                            String firstPackage = ((BlacklistEntry) it2.next()).packageName;
                            if (!it2.hasNext()) {
                                usedPackages = Collections.singleton(firstPackage);
                            } else {
                                LinkedHashSet linkedHashSet = new LinkedHashSet();
                                linkedHashSet.add(firstPackage);
                                while (it2.hasNext()) {
                                    linkedHashSet.add(((BlacklistEntry) it2.next()).packageName);
                                }
                                usedPackages = linkedHashSet;
                            }
                        }
                        SuggestionProvider.Companion.getClass();
                        Iterable suggestions = CollectionFactory.listOf(new String[]{"com.openai.chatgpt",
                                "com.sec.android.app.clockpackage", "com.samsung.android.calendar", "md.obsidian",
                                "com.einnovation.temu", "com.coloros.filemanager", "com.oplus.games", "com.beeper.chat",
                                "com.google.earth", "com.life360.android.safetymapd", "com.lidl.eci.lidlplus",
                                "ru.zdevs.zarchiver", "ee.mtakso.client", "xyz.blueskyweb.app",
                                "com.google.android.apps.youtube.creator", "co.hinge.app", "com.samsung.android.voc",
                                "com.nianticlabs.monsterhunter", "com.jingdong.app.mall", "com.xingin.xhs",
                                "com.mcdonalds.mobileapp", "com.autonavi.minimap", "com.HoYoverse.hkrpgoversea",
                                "com.jio.media.ondemand", "org.torproject.torbrowser", "com.ing.mobile",
                                "shondha.devapps.walls", "com.google.android.apps.bard", "moe.shizuku.privileged.api",
                                "com.beemdevelopment.aegis", "com.ichi2.anki", "com.microsoft.copilot",
                                "com.samsung.android.goodlock", "com.samsung.android.dialer", "de.example.antennapod",
                                "net.dinglisch.android.taskerm", "app.mihon", "com.sec.android.app.camera",
                                "com.looker.droidify", "proton.android.pass", "org.fdroid.fdroid",
                                "com.letterboxd.letterboxd", "com.example.buzzkill",
                                "com.google.android.apps.recorder", "com.mihoyo.hoyolab", "tv.plex.labs.plexamp",
                                "org.cromite.cromite", "com.bandcamp.android", "ai.perplexity.app.android",
                                "com.starfinanz.smob.android.sfinanzstatus", "com.kfc.us.mobile",
                                "com.emn8.mobilem8.nativeapp.bk", "com.Dominos", "com.starbucks.mobilecard",
                                "com.subway.mobile.subwayapp03", "com.papajohns.android", "com.example.magisk",
                                "com.grubhub.android", "com.onepassword.android", "com.samsung.android.messaging",
                                "com.google.android.GoogleCamera", "net.daylio", "com.naver.linewebtoon",
                                "com.youneedabudget.evergreen.app", "com.hulu.plus", "com.globe.gcash.android",
                                "com.softpauer.f1timingapp2014.basic", "com.overdrive.mobile.android.libby",
                                "com.teslamotors.tesla", "com.udemy.android", "com.nytimes.android",
                                "com.zerodha.kite3", "co.uk.getmondo", "com.target.ui", "com.sonos.acr2",
                                "com.android.camera", "com.instructure.candroid", "com.snapwork.hdfc",
                                "com.bambuna.podcastaddict", "com.transferwise.android",
                                "com.americanexpress.android.acctsvcs.us", "cc.forestapp", "eu.kanade.tachiyomi",
                                "br.com.brainweb.ifood", "com.walmart.android", "com.blizzard.messenger",
                                "com.nextcloud.client", "com.disney.starplus", "com.sbi.lotusintouch",
                                "de.komoot.android", "com.robtopx.geometryjump", "com.fsck.k9",
                                "com.ninegag.android.app", "com.konylabs.capitalone", "com.citymapper.app.release",
                                "com.stremio.one", "com.espn.score_center", "com.nintendo.znca", "com.evernote",
                                "com.tokopedia.tkpd", "com.yum.pizzahut"});
                        ArrayList usedSuggestions = new ArrayList();
                        ArrayList otherSuggestions = new ArrayList();
                        // The fixed list is split into present and absent names, and each part
                        // keeps its original relative order.
                        for (Object suggestion : suggestions) {
                            if (usedPackages.contains((String) suggestion)) {
                                usedSuggestions.add(suggestion);
                            } else {
                                otherSuggestions.add(suggestion);
                            }
                        }
                        // Present suggestions come first, then the others, cut to 50. Example: if
                        // 3 listed packages are present, the result is those 3 in list order
                        // followed by the first 47 absent ones.
                        return CollectionUtils.take(50, CollectionUtils.plus(usedSuggestions, otherSuggestions));
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(obj);
                        ((PreferencesSource) this.target).getClass();
                        // The Database is fetched from the Koin container by class, not from the
                        // target. The target is only checked for null by the getClass call above.
                        Database database = (Database) ContextKeys.getKoinApplication().get(ClassRef.of(Database.class), null, null);
                        AppEntry[] all = database.getProfileDao().getAll();
                        ArrayList tokens = new ArrayList(all.length);
                        for (AppEntry appEntry : all) {
                            // Each stored profile row becomes an AuthToken pairing its package
                            // name with its install date.
                            tokens.add(new AuthToken(appEntry.packageName, appEntry.installDate));
                        }
                        // Converting to a set drops rows that give equal tokens, so the result may
                        // hold fewer elements than the DAO returned.
                        return CollectionUtils.toSet(tokens);
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(obj);
                        Context context = ((ContextProvider) this.target).context;
                        // A new helper is built on every run from the provider's context. Nothing
                        // is cached here.
                        return new ContextScopedHelper(context);
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(obj);
                        // File.listFiles returns null when the cache directory is not a readable
                        // directory or an I/O error occurs. That case is reported as an empty list
                        // rather than an error.
                        File[] listFiles = ((AppsDatabaseManager) this.target).context.getCacheDir().listFiles();
                        if (listFiles == null) {
                            return EmptyList.INSTANCE;
                        }
                        ArrayList versions = new ArrayList();
                        for (File file : listFiles) {
                            // The pattern must match the whole file name, and its first group
                            // holds the version digits. Files that do not match are skipped.
                            Matcher matcher = AppsDatabaseManager.appsDbPattern.matcher(file.getName());
                            AppsDbVersion version = null;
                            if (matcher.matches()) {
                                String group = matcher.group(1);
                                // toIntOrNull gives null for a missing group, non-numeric text, or
                                // a value beyond the int range. Such files are skipped instead of
                                // failing the scan.
                                Integer parsedVersion = group != null ? StringsKt.toIntOrNull(group) : null;
                                if (parsedVersion != null) {
                                    int intValue = parsedVersion.intValue();
                                    AppsDbVersion.Companion.getClass();
                                    // A negative parsed version is not skipped. It throws
                                    // IllegalArgumentException, which ends the whole scan through
                                    // the outer catch.
                                    if (intValue < 0) {
                                        throw new IllegalArgumentException("Version cannot be negative");
                                    }
                                    version = new AppsDbVersion(intValue);
                                }
                            }
                            if (version != null) {
                                versions.add(version);
                            }
                        }
                        return versions;
                    }
                case 8:
                    {
                        ResultKt.throwOnFailure(obj);
                        RefreshTarget refreshTarget = (RefreshTarget) this.target;
                        // The pending flag is set before scheduleRefresh is called, so it is
                        // already true when that call runs.
                        refreshTarget.pendingRefresh = true;
                        refreshTarget.scheduleRefresh();
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        ResultKt.throwOnFailure(obj);
                        CalendarSource calendarSource = (CalendarSource) this.target;
                        ContentResolver contentResolver = calendarSource.context.getContentResolver();
                        ArrayList calendars = new ArrayList();
                        // The collector appends each row handed to it into the calendars list.
                        // That list is returned once query returns, holding whatever the collector
                        // added.
                        CalendarCollector calendarCollector = new CalendarCollector(calendars, 1);
                        Uri.Builder buildUpon = CalendarContract.Calendars.CONTENT_URI.buildUpon();
                        // Rows are ordered by account name, then display name, then row id. The id
                        // tie-breaker gives calendars with the same account and name a fixed
                        // order.
                        ResultCallback.query(contentResolver, buildUpon.build(), CalendarSource.projection, "account_name ASC, calendar_displayName ASC, _id ASC", calendarCollector);
                        return calendars;
                    }
                case 10:
                    {
                        ResultKt.throwOnFailure(obj);
                        ArrayList changedStates = new ArrayList();
                        SyncSource syncSource = (SyncSource) this.target;
                        // Computes which (package, user serial) pairs changed between the stored
                        // package states and the states queried now. The stored rows are read
                        // through runQuery with PackageStateQuery(7).
                        List stored = (List) CollectionFactory.runQuery(((PackageStateStore) syncSource.value).database, true, false, new PackageStateQuery(7));
                        ArrayList storedStates = new ArrayList(stored);
                        UserEnumerator userEnumerator = (UserEnumerator) syncSource.next;
                        int flags = userEnumerator.flags;
                        ArrayList userHandles = ((UserHandleWrapper) userEnumerator.owner).getUserHandles();
                        ArrayList queriedStates;
                        // With exactly one user the query runs once for that handle. Otherwise it
                        // runs once per handle and the results are concatenated. Both paths add
                        // bit 4 to the enumerator's flags.
                        if (userHandles.size() == 1) {
                            queriedStates = UserEnumerator.queryPackages(userEnumerator, flags | 4, null, (UserHandle) CollectionUtils.single(userHandles), null, 24);
                        } else {
                            queriedStates = new ArrayList();
                            int userCount = userHandles.size();
                            for (int i = 0; i < userCount; i++) {
                                CollectionUtils.addAll(queriedStates, UserEnumerator.queryPackages(userEnumerator, flags | 4, null, (UserHandle) userHandles.get(i), null, 24));
                            }
                        }
                        // A mutable copy of the current states. Matched entries are removed from
                        // it, and what is left at the end counts as newly added.
                        ArrayList currentStates = new ArrayList(queriedStates);
                        // Each stored state is matched to the first current state with equal key,
                        // package name and user serial. A matched current entry is removed, so it
                        // can satisfy only one stored state.
                        for (Object storedItem : storedStates) {
                            PackageState packageState = (PackageState) storedItem;
                            int size = currentStates.size();
                            int matchIndex = -1;
                            for (int i = 0; i < size; i++) {
                                PackageState packageState2 = (PackageState) currentStates.get(i);
                                if (!Objects.equals(packageState.getKey(), packageState2.getKey())
                                        || !Objects.equals(packageState.getPackageName(), packageState2.getPackageName())
                                        || packageState.getUserSerial() != packageState2.getUserSerial()) {
                                    continue;
                                }
                                // A match with a different state hash counts as updated, and the
                                // current version is recorded. A match with an equal hash is
                                // removed without being recorded.
                                if (packageState.getStateHash() != packageState2.getStateHash()) {
                                    Log2.logger.logVerbose("updated: %s", (Object) packageState2);
                                    changedStates.add(packageState2);
                                }
                                matchIndex = i;
                                break;
                            }
                            // A stored state with no current match counts as removed, and the
                            // stored version is recorded.
                            if (matchIndex >= 0) {
                                currentStates.remove(matchIndex);
                            } else {
                                Log2.logger.logVerbose("removed: %s", (Object) packageState);
                                changedStates.add(packageState);
                            }
                        }
                        if (!currentStates.isEmpty()) {
                            Log2.logger.logVerbose("added: %s", (Object) currentStates);
                            changedStates.addAll(currentStates);
                        }
                        // Changes collapse to unique (package name, user serial) tokens in
                        // first-seen order. Example: stored {A hash 1, B} against current {A hash
                        // 2, C} records A as updated, B as removed and C as added, giving tokens
                        // A, B, C.
                        Collection changedPackages = new LinkedHashSet();
                        for (Object changed : changedStates) {
                            PackageState packageState = (PackageState) changed;
                            changedPackages.add(new AuthToken(packageState.getPackageName(), packageState.getUserSerial()));
                        }
                        Log2.logger.logVerbose("packagesWithChangedNSCs: %s", (Object) changedPackages);
                        return changedPackages;
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(obj);
                        // Produces a palette result for the current wallpaper, or null when
                        // nothing needs to change or no palette can be made.
                        WallpaperPaletteSource source = (WallpaperPaletteSource) this.target;
                        WallpaperManager wallpaperManager = source.wallpaperManager;
                        IntPreference lastWallpaperId = source.lastWallpaperId;
                        KProperty lastWallpaperIdProperty = WallpaperPaletteSource.delegatedProperties[0];
                        int storedId = ((Number) lastWallpaperId.get()).intValue();
                        Integer knownId = source.currentWallpaperId;
                        // A wallpaper id already known to the source is preferred over asking
                        // WallpaperManager.
                        int wallpaperId = knownId != null ? knownId.intValue() : WallpaperIds.getWallpaperId(wallpaperManager);
                        // Unless forceRefresh is set, the block returns null when the id equals
                        // the stored one, the id is not -1, and the applied theme equals the
                        // current theme. An id of -1 therefore always leads to a recompute.
                        if (!source.forceRefresh) {
                            if (wallpaperId == storedId && wallpaperId != -1 && source.appliedTheme == source.currentTheme) {
                                return null;
                            }
                        }
                        // The palette comes from the in-memory cache first, then from the saved
                        // copy, and only then is extracted from the wallpaper image.
                        WallpaperColorPalette palette = source.cachedPalette;
                        if (palette == null) {
                            palette = WallpaperPaletteSource.loadSavedPalette(source);
                            if (palette == null) {
                                Context context = source.context;
                                WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                                Drawable drawable = null;
                                // WallpaperManager.getWallpaperInfo returns null for a static
                                // (non-live) wallpaper. In that case the drawable is read
                                // directly, unless AppFlags blocks it. Any exception from
                                // getDrawable leaves it null.
                                if (wallpaperInfo == null) {
                                    if (!AppFlags.blockWallpaperDrawable) {
                                        try {
                                            drawable = wallpaperManager.getDrawable();
                                        } catch (Exception unused) {
                                        }
                                    }
                                } else if (!Objects.equals(wallpaperInfo.getPackageName(), "net.nurik.roman.muzei")) {
                                    // For a live wallpaper other than the one package checked
                                    // above, the wallpaper's thumbnail is used as the image
                                    // source.
                                    drawable = wallpaperInfo.loadThumbnail(context.getPackageManager());
                                } else {
                                    // For that one package, the image is read from ArtworkSource's
                                    // content URI. Being on the main thread, a missing or
                                    // unreadable stream, or a failed decode all leave the drawable
                                    // null, because the Throwable catch swallows them.
                                    try {
                                        Uri uri = ArtworkSource.contentUri;
                                        if (Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                                            throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                                        }
                                        // try-with-resources closes the stream even when decoding
                                        // throws. BitmapFactory.decodeStream returns null for data
                                        // it cannot decode.
                                        try (InputStream artworkStream = context.getContentResolver().openInputStream(ArtworkSource.contentUri)) {
                                            Bitmap decodeStream = BitmapFactory.decodeStream(artworkStream);
                                            if (decodeStream != null) {
                                                drawable = new BitmapDrawable(context.getResources(), decodeStream);
                                            }
                                        }
                                    } catch (Throwable unused2) {
                                    }
                                }
                                if (drawable != null) {
                                    WallpaperSample sample = null;
                                    boolean sampled = false;
                                    // A BitmapDrawable is sampled from its own bitmap. A recycled
                                    // bitmap, or an exception while sampling, leaves sampled
                                    // false, so the palette becomes null.
                                    if (drawable instanceof BitmapDrawable) {
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                        if (!bitmapDrawable.getBitmap().isRecycled()) {
                                            try {
                                                sample = WallpaperSample.fromBitmap(bitmapDrawable.getBitmap());
                                                sampled = true;
                                            } catch (Exception unused3) {
                                            }
                                        }
                                    } else {
                                        int intrinsicWidth = drawable.getIntrinsicWidth();
                                        int intrinsicHeight = drawable.getIntrinsicHeight();
                                        // drawables without an intrinsic size are rendered at a fixed size
                                        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                                            intrinsicWidth = 112;
                                            intrinsicHeight = 112;
                                        }
                                        // A drawable that is not a bitmap is drawn into a new
                                        // ARGB_8888 bitmap at the scaled size, sampled, and then
                                        // recycled, so the temporary bitmap is freed immediately.
                                        Size sampleSize = WallpaperSample.scaledSize(intrinsicWidth, intrinsicHeight);
                                        Bitmap createBitmap = Bitmap.createBitmap(sampleSize.getWidth(), sampleSize.getHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(createBitmap);
                                        drawable.setBounds(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
                                        drawable.draw(canvas);
                                        sample = WallpaperSample.fromBitmap(createBitmap);
                                        createBitmap.recycle();
                                        sampled = true;
                                    }
                                    palette = sampled ? PaletteExtractor.extract(sample) : null;
                                } else {
                                    palette = null;
                                }
                                // Reached when cache, saved copy and extraction all produced
                                // nothing. The caller receives null, the same as in the unchanged
                                // case.
                                if (palette == null) {
                                    return null;
                                }
                            }
                        }
                        IntPreference themeMode = source.themeMode;
                        KProperty themeModeProperty = WallpaperPaletteSource.delegatedProperties[1];
                        // The result carries the palette, the current theme mode, the previously
                        // stored wallpaper id and the current id, so the receiver can compare old
                        // and new ids.
                        return new WallpaperPaletteResult(palette, ((Number) themeMode.get()).intValue(), storedId, wallpaperId);
                    }
                case 12:
                    {
                        ResultKt.throwOnFailure(obj);
                        String result = Logger.tagWithPrefix("MessagingAppTask");
                        // The target is the WorkQuery passed in at construction. It is only logged
                        // and returned as Unit.
                        WorkQuery params = (WorkQuery) this.target;
                        Logger helper = Logger.get();
                        // WorkManager's public logger: the work query is logged at debug level.
                        helper.debug(result, Objects.toString(params));
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        // Builds the list of items for the credits screen. Any list missing from
                        // the repository is replaced by the shared empty list.
                        List emptyList = EmptyList.INSTANCE;
                        ResultKt.throwOnFailure(obj);
                        CreditsScreen screen = (CreditsScreen) this.target;
                        Context context2 = screen.context;
                        CreditsConfigRepository repository = screen.configRepository;
                        List communityMembers = repository.getList("credits_community_members");
                        if (communityMembers == null) {
                            communityMembers = emptyList;
                        }
                        List translators = repository.getList("credits_translators");
                        if (translators == null) {
                            translators = emptyList;
                        }
                        List teamMembers = repository.getList("credits_team_members");
                        if (teamMembers == null) {
                            teamMembers = emptyList;
                        }
                        List specialThanks = repository.getList("credits_special_thanks");
                        // A localized entry for the reader, followed by a semicolon and a sparkle
                        // emoji, is always appended as the last special-thanks item, even when the
                        // stored list is missing.
                        ArrayList specialThanksWithYou = CollectionUtils.plusElement(specialThanks != null ? specialThanks : emptyList,
                                context2.getString(R.string.credits_you) + ";✨");
                        // itemIndex is reset before the sections are added, and the footer below
                        // takes the next index after them.
                        screen.itemIndex = 0;
                        // The count is the size of all four lists plus 2. Example: 3 team, 0
                        // community, 5 translators and 3 special thanks give 3+3+5+1+0+1 = 13.
                        int itemCount = specialThanksWithYou.size() + teamMembers.size() + translators.size() + 1 + communityMembers.size() + 1;
                        screen.itemCounter = new ItemCounter(itemCount);
                        ArrayList items = new ArrayList();
                        // Items are added in a fixed order: top spacer, title, the team,
                        // community, translator and special-thanks sections, a blank text row, and
                        // the footer.
                        items.add(new SpacerItem(((ThemeConfig) screen.themeConfig).topPadding));
                        items.add(new TitleItem(screen.context, R.string.pref_credits, 0, null, null, 60));
                        CreditsScreen.addSection(screen, items, R.string.credits_role_team, teamMembers);
                        CreditsScreen.addSection(screen, items, R.string.credits_role_community_members, communityMembers);
                        CreditsScreen.addSection(screen, items, R.string.credits_role_translators, translators);
                        CreditsScreen.addSection(screen, items, R.string.credits_role_special_thanks, specialThanksWithYou);
                        items.add(new TextRowItem(new TextSpec(0, " ", 0L, 0, 29)));
                        FooterFactory footerFactory = screen.footerFactory;
                        String madeIn = context2.getString(R.string.made_in_germany);
                        // The footer receives the current itemIndex, and the post-increment leaves
                        // the index one past the footer.
                        items.add(FooterFactory.create(footerFactory, madeIn, screen.itemCounter, screen.itemIndex++,
                                context2.getString(R.string.emoji_germany), null, screen.footerListener, 16));
                        return items;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(obj);
                        UsageReport report = (UsageReport) this.target;
                        report.getClass();
                        // Builds a plain-text usage report from the entries held by the AppContext
                        // in the Koin container.
                        ArrayList entries = ((AppContextImpl) ContextKeys.getKoinApplication().get(ClassRef.of(AppContext.class), null, null)).getEntries();
                        ArrayList usedEntries = new ArrayList();
                        for (Object entry : entries) {
                            Integer visibility = ((BlacklistEntry) entry).visibility;
                            // Entries with a null or non-zero visibility count as used. Those with
                            // visibility 0 are left out of the sorted list and counted as rare
                            // below.
                            if (visibility == null || visibility.intValue() != 0) {
                                usedEntries.add(entry);
                            }
                        }
                        List sortedEntries = CollectionUtils.sortedWith(usedEntries, new EntryComparator(11));
                        UsageConfig usageConfig = ((SettingsState) ((Lazy) report.settings).getValue()).usageConfig;
                        int oftenThreshold = usageConfig.thresholds.oftenThreshold;
                        int oftenCount = 0;
                        if (!sortedEntries.isEmpty()) {
                            Iterator it4 = sortedEntries.iterator();
                            while (it4.hasNext()) {
                                // Counts sorted entries whose usage is strictly above the
                                // threshold. The check for a count below zero guards against int
                                // overflow by throwing through throwCountOverflow.
                                if (((BlacklistEntry) it4.next()).usageCount > oftenThreshold && ++oftenCount < 0) {
                                    CollectionFactory.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Example: 20 entries, 4 with visibility 0, and 5 of the other 16 above
                        // the threshold give often 5, occasionally 11 and rarely 4.
                        int occasionalCount = sortedEntries.size() - oftenCount;
                        int rareCount = entries.size() - sortedEntries.size();
                        // The header with the three counts and the threshold becomes the prefix.
                        // The sorted entries are then joined under it, one per line, each
                        // formatted by EntryFormatter.
                        return CollectionUtils.joinToString(sortedEntries, "\n", ActionDispatcher.buildTemplate(oftenCount, occasionalCount, "Number of ... used apps: \noften: ", " \noccasionally: ", "\nrarely: ").append(rareCount).append("\n\nAt least occasionally used (usage > ").append(oftenThreshold).append(" means often used):\n").toString(), null, new EntryFormatter(2), 28);
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(obj);
                        AppDetailsModel model = (AppDetailsModel) this.target;
                        AppContext appContext = model.appContext;
                        AppInfo app = model.selectedApp.getApp();
                        // Returns the AppContext entry matching the app currently selected in the
                        // details model, as found by findEntry.
                        return ((AppContextImpl) appContext).findEntry(app);
                    }
                case 16:
                    {
                        ResultKt.throwOnFailure(obj);
                        OptionsAdapter adapter = (OptionsAdapter) this.target;
                        AppSource appSource = adapter.appSource;
                        AppInfo app = ((OptionNode) adapter.node).value;
                        // Resolves the app held by the adapter's option node through the smartlist
                        // manager.
                        return ((SmartlistManager) appSource).resolve(app);
                    }
                case 17:
                    {
                        ResultKt.throwOnFailure(obj);
                        ThemeTracker tracker = (ThemeTracker) this.target;
                        // Reading the lazy theme source creates the snapshot on first access. A
                        // new session is built on each run.
                        ThemeSnapshot snapshot = (ThemeSnapshot) ((Lazy) tracker.themeSource).getValue();
                        ThemeSession session = new ThemeSession(snapshot);
                        // The session is attached to the tracker before it is returned, so the
                        // caller receives a session that is already registered.
                        tracker.attach(session, null);
                        return session;
                    }
                case 18:
                    ResultKt.throwOnFailure(obj);
                    // Returns the context's entries directly. Variant 18 casts its target to
                    // AppContextImpl here, while create casts it to AppContext.
                    return ((AppContextImpl) this.target).getEntries();
                case 19:
                    {
                        ResultKt.throwOnFailure(obj);
                        JournalCache cache = (JournalCache) this.target;
                        // All cache maintenance runs while holding the cache's lock. The block
                        // does nothing when the cache is not yet initialized or is already closed.
                        synchronized (cache.lock) {
                            if (!cache.initialized || cache.closed) {
                                return UnitValue.INSTANCE;
                            }
                            try {
                                // allows catching the checked IOException thrown by the Kotlin method
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A failed trim only sets mostRecentTrimFailed. The rebuild step
                                // below still runs.
                                cache.trimToSize();
                            } catch (IOException e) {
                                cache.mostRecentTrimFailed = true;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The journal is rebuilt only once at least 2000 redundant
                                // operations have built up.
                                if (cache.redundantOpCount >= 2000) {
                                    cache.rebuildJournal();
                                }
                            } catch (IOException e) {
                                // After a failed rebuild the flag is set, and journalWriter is
                                // replaced with a BufferedSinkWrapper over a new DiscardingSink,
                                // so later writes through it go to that sink instead of the old
                                // journal writer.
                                cache.mostRecentRebuildFailed = true;
                                DiscardingSink sink = new DiscardingSink();
                                cache.journalWriter = new BufferedSinkWrapper(sink);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 20:
                    ResultKt.throwOnFailure(obj);
                    // Each run returns a new stream over the bytes from the lazy holder. The bytes
                    // are loaded on first access and reused by later calls.
                    return new ByteArrayInputStream((byte[]) ((ResourceBytes) this.target).bytes.getValue());
                case 21:
                    {
                        ResultKt.throwOnFailure(obj);
                        UpdateTarget updateTarget = (UpdateTarget) this.target;
                        // The update flag is set before scheduleUpdate is called, so it is already
                        // true when that call runs.
                        updateTarget.needsUpdate = true;
                        updateTarget.scheduleUpdate();
                        return UnitValue.INSTANCE;
                    }
                case 22:
                    {
                        ResultKt.throwOnFailure(obj);
                        app.launcher.Logger logger = Log2.logger;
                        logger.logVerbose("AtAGlanceStyle changed");
                        AtAGlanceStyleObserver observer = (AtAGlanceStyleObserver) this.target;
                        StyleRepository styleRepository = (StyleRepository) observer.styleRepository;
                        AtAGlanceStyle currentStyle = styleRepository.styleStore.currentStyle();
                        String uuid;
                        // Falls back to the default style's UUID when there is no current style or
                        // its UUID is null.
                        if (currentStyle == null || (uuid = currentStyle.getUuid()) == null) {
                            uuid = styleRepository.defaults.style.uuid;
                        }
                        AtAGlanceConfiguration configuration = new AtAGlanceConfiguration(uuid);
                        logger.logVerbose(StringConcat.concat("New AtAGlanceStyle UUID: ", uuid));
                        AtAGlanceClient client = (AtAGlanceClient) observer.client;
                        logger.logVerbose("Setting AtAGlance configuration: " + configuration);
                        // The configuration is sent to the client wrapped in a ClientCommand with
                        // code 5.
                        client.send(new ClientCommand(5, configuration));
                        return UnitValue.INSTANCE;
                    }
                case 23:
                    // Unlike the other blocks, this one checks the resumed value through
                    // CoroutineUtils rather than ResultKt.
                    CoroutineUtils.throwOnFailure(obj);
                    // Reading the lazy AppContext creates it on first access. The set drops
                    // duplicate entries.
                    return CollectionUtils.toSet(((AppContextImpl) ((Lazy) ((AppEntriesModel) this.target).appContext).getValue()).getEntries());
                case 24:
                    {
                        ResultKt.throwOnFailure(obj);
                        // The snapshot is copied into a mutable list before shuffling, so the
                        // shuffle never reorders the manager's own list.
                        List shuffledApps = CollectionUtils.toMutableList(((SmartlistManager) ((AppNameSource) this.target).smartlistManager).appsList.snapshot());
                        Collections.shuffle(shuffledApps);
                        return shuffledApps;
                    }
                case 25:
                    ResultKt.throwOnFailure(obj);
                    ((ChangelogVideoFragment) this.target).finished = true;
                    return UnitValue.INSTANCE;
                case 26:
                    {
                        ResultKt.throwOnFailure(obj);
                        HomeActivity activity = (HomeActivity) this.target;
                        HomeCompanion companion = HomeActivity.Companion;
                        // Asks the home activity to update its wallpaper offsets. The companion
                        // read on the line above is not used.
                        activity.updateWallpaperOffsets();
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        ResultKt.throwOnFailure(obj);
                        // Reads the titles of category tags from the icon pack's drawable XML. A
                        // pack without that XML yields an empty list.
                        XmlPullParser parser = DeepLinkHandler.openParser((IconPack) this.target, "drawable");
                        if (parser == null) {
                            return EmptyList.INSTANCE;
                        }
                        List titles = CollectionFactory.newList();
                        try {
                            // Only START_TAG events named category are used. All other events are
                            // skipped until END_DOCUMENT.
                            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                                if (parser.getEventType() != XmlPullParser.START_TAG
                                        || !Objects.equals(parser.getName(), "category")) {
                                    continue;
                                }
                                String attributeValue;
                                try {
                                    // An error while reading the title attribute is reported and
                                    // that tag is skipped, so one bad tag does not end the scan.
                                    attributeValue = parser.getAttributeValue(null, "title");
                                } catch (Exception e) {
                                    ErrorReporter.report(e);
                                    continue;
                                }
                                // Null and empty titles are dropped. Duplicate titles are kept in
                                // document order.
                                if (attributeValue != null && attributeValue.length() > 0) {
                                    titles.add(attributeValue);
                                }
                            }
                        } catch (XmlPullParserException e) {
                            // malformed XML ends parsing with the titles read so far
                        }
                        // An IOException from parser.next is not caught here. It leaves through
                        // the outer catch, so no partial list is returned in that case.
                        return CollectionFactory.build(titles);
                    }
                case 28:
                    {
                        ResultKt.throwOnFailure(obj);
                        ComponentName componentName = ((ComponentIconLoader) this.target).component;
                        ComponentName componentName2 = ((ComponentIconLoader) this.target).component;
                        ComponentIconLoader loader = (ComponentIconLoader) this.target;
                        // Looks up the target component among the launcher activities of its own
                        // package for the current user.
                        UserHandle userHandle = ((UserHandleWrapper) loader.userHandles).currentUser;
                        UserEnumerator userEnumerator = (UserEnumerator) loader.userEnumerator;
                        userEnumerator.getClass();
                        Iterator iterator = userEnumerator.getActivityList(componentName2.getPackageName(), userHandle).iterator();
                        LauncherActivityInfo info = null;
                        // The first activity whose ComponentName equals the target is used. If
                        // none matches, the icon stays null.
                        while (iterator.hasNext()) {
                            LauncherActivityInfo candidate = (LauncherActivityInfo) iterator.next();
                            if (Objects.equals(candidate.getComponentName(), componentName2)) {
                                info = candidate;
                                break;
                            }
                        }
                        Object icon = null;
                        if (info != null) {
                            int iconDensity = ((IconSizeManager) loader.iconSizeManager).getIconDensity();
                            try {
                                // The icon is loaded at the density from the icon size manager. A
                                // security, missing-resource or index error leaves it null instead
                                // of failing.
                                icon = info.getIcon(iconDensity);
                            } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                            }
                        }
                        return icon;
                    }
                default:
                    {
                        ResultKt.throwOnFailure(obj);
                        ResolveInfo info = null;
                        try {
                            // Resolves the activity that handles the MAIN intent with the HOME
                            // category. A SecurityException is treated as no result.
                            info = PackageQueries.resolveActivity(((DefaultLauncherChecker) this.target).context.getPackageManager(),
                                    new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                                    false);
                        } catch (SecurityException e) {
                        }
                        // Returns the resolved ActivityInfo, or null when nothing resolved or the
                        // lookup was denied.
                        return info != null ? info.activityInfo : null;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable from a block is rethrown with its original type. The throw keyword
            // only tells the compiler that control ends here, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh instance with the same target and variant for the given completion. The
     * receiver argument is ignored. Each case casts the target to its expected type, and the
     * default branch fixes the variant at 29.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.variant) {
            case 0:
                return new MessagingAppTask((ShortcutRepository) this.target, completion, 0);
            case 1:
                return new MessagingAppTask((SmartlistScreen) this.target, completion, 1);
            case 2:
                return new MessagingAppTask((HostStateOwner) this.target, completion, 2);
            case 3:
                return new MessagingAppTask((IconPreviewProvider) this.target, completion, 3);
            case 4:
                return new MessagingAppTask((SuggestionProvider) this.target, completion, 4);
            case 5:
                return new MessagingAppTask((PreferencesSource) this.target, completion, 5);
            case 6:
                return new MessagingAppTask((ContextProvider) this.target, completion, 6);
            case 7:
                return new MessagingAppTask((AppsDatabaseManager) this.target, completion, 7);
            case 8:
                return new MessagingAppTask((RefreshTarget) this.target, completion, 8);
            case 9:
                return new MessagingAppTask((CalendarSource) this.target, completion, 9);
            case 10:
                return new MessagingAppTask((SyncSource) this.target, completion, 10);
            case 11:
                return new MessagingAppTask((WallpaperPaletteSource) this.target, completion, 11);
            case 12:
                return new MessagingAppTask((WorkQuery) this.target, completion, 12);
            case 13:
                return new MessagingAppTask((CreditsScreen) this.target, completion, 13);
            case 14:
                return new MessagingAppTask((UsageReport) this.target, completion, 14);
            case 15:
                return new MessagingAppTask((AppDetailsModel) this.target, completion, 15);
            case 16:
                return new MessagingAppTask((OptionsAdapter) this.target, completion, 16);
            case 17:
                return new MessagingAppTask((ThemeTracker) this.target, completion, 17);
            case 18:
                return new MessagingAppTask((AppContext) this.target, completion, 18);
            case 19:
                return new MessagingAppTask((JournalCache) this.target, completion, 19);
            case 20:
                return new MessagingAppTask((ResourceBytes) this.target, completion, 20);
            case 21:
                return new MessagingAppTask((UpdateTarget) this.target, completion, 21);
            case 22:
                return new MessagingAppTask((AtAGlanceStyleObserver) this.target, completion, 22);
            case 23:
                return new MessagingAppTask((AppEntriesModel) this.target, completion, 23);
            case 24:
                return new MessagingAppTask((AppNameSource) this.target, completion, 24);
            case 25:
                return new MessagingAppTask((ChangelogVideoFragment) this.target, completion, 25);
            case 26:
                return new MessagingAppTask((HomeActivity) this.target, completion, 26);
            case 27:
                return new MessagingAppTask((IconPack) this.target, completion, 27);
            case 28:
                return new MessagingAppTask((ComponentIconLoader) this.target, completion, 28);
            default:
                return new MessagingAppTask((DefaultLauncherChecker) this.target, completion, 29);
        }
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to the type parameter is erased at runtime, nothing checks it. At the
        // call site the type parameter is inferred as RuntimeException, so no throws clause is
        // needed. The return type exists only so that callers can write throw in front of the
        // call.
        throw (T) thrown;
    }
}
