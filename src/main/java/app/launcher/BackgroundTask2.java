/*
 * Implements a zero-argument function whose behavior is picked by the integer kind given at
 * construction; each branch casts the receiver held by FunctionReferenceImpl to one specific type
 * and acts on it. The branches variously cancel scopes, unregister or unbind resources, refresh an
 * item, edit adapter rows, compute header tile bounds for a RecyclerView, build a usage-settings
 * Intent, or assemble a transliterator. invoke is the only entry point, and any throwable raised
 * inside it is rethrown unchanged through rethrow. The receiver's runtime type must match the
 * kind, or the cast throws ClassCastException.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BackgroundTask2 extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch in invoke: values 0 to 7 have their own cases, and every other value,
     * including negatives, falls to the transliterator default.
     */
    public final int kind;

    /**
     * The first six arguments go straight to FunctionReferenceImpl, which stores receiver; invoke
     * later reads that field back and casts it per kind.
     */
    public BackgroundTask2(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // callees may throw checked exceptions that are not declared here
        try {
            switch (kind) {
                case 0: {
                    RootComponentProvider provider = (RootComponentProvider) receiver;
                    // getClass throws NullPointerException on a null receiver, so the shared
                    // PlatformSupport root component is only fetched when a receiver is present.
                    provider.getClass();
                    return PlatformSupport.implementation.getRootComponent();
                }
                case 1: {
                    ItemOptionsHolder wheelDrawable = (ItemOptionsHolder) receiver;
                    // The holder's scope is cancelled with no cause before any home state edits
                    // are made.
                    CoroutineScopeKt.cancel(wheelDrawable.scope, null);
                    AdapterState homeState = wheelDrawable.adapter.homeState;
                    // Each new row takes a fresh id from the shared atomic counter;
                    // getAndIncrement returns the old value, so concurrent callers still receive
                    // distinct ids.
                    OptionRow divider = new OptionRow(OptionAction2.EXPANDED_DIVIDER, IdSequence.ids.getAndIncrement(), 3);
                    homeState.add(divider);
                    homeState.removeAll(wheelDrawable.subItems);
                    // Lazy.getValue creates the expanded options row on first access and returns
                    // that same instance afterwards, so the lookup below searches for one stable
                    // object.
                    OptionRow expandedOptions = (OptionRow) ((Lazy) wheelDrawable.optionsAdapter.items).getValue();
                    // The divider add and sub-item removal are committed before the search; a
                    // result of -1 means the expanded row is absent, and the state is then left as
                    // committed.
                    homeState.commit();
                    int pos = homeState.findIndex(expandedOptions, homeState.rank, 0, homeState.limit, 2);
                    if (pos != -1) {
                        homeState.removeAt(pos);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    HomeItem item = (HomeItem) receiver;
                    item.refresh();
                    return Unit.INSTANCE;
                }
                case 3: {
                    TileSplitter splitter = (TileSplitter) receiver;
                    RecyclerView recyclerView = splitter.recyclerView;
                    HostState state = splitter.homeState;
                    NodeController hostComponent = (NodeController) state.host;
                    if (hostComponent == null) {
                        hostComponent = null;
                    }
                    // Bounds are only computed in the HOME section; any other section, or a
                    // missing layout manager, makes the branch return null.
                    if (hostComponent.state == SectionType.HOME) {
                        SpanTextTask2 sectionTask = null;
                        ScrollableLayoutManager layoutManager = (ScrollableLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            // bounds spanned by the first and last header tiles
                            Integer firstHeader = null;
                            Integer lastHeader = null;
                            int i = 0;
                            // i is each entry's position, so after the loop firstHeader holds the
                            // lowest and lastHeader the highest position of a header of kind 10 or
                            // 9; for example, matching headers at positions 2, 5 and 7 give 2 and
                            // 7, and no match leaves both null.
                            for (Object item : state.read()) {
                                int index = i + 1;
                                ListEntry entry = (ListEntry) item;
                                if (entry instanceof HeaderItem) {
                                    HeaderItem header = (HeaderItem) entry;
                                    if (header.getKind() == 10 || header.getKind() == 9) {
                                        if (firstHeader == null) {
                                            firstHeader = Integer.valueOf(i);
                                        }
                                        lastHeader = Integer.valueOf(i);
                                    }
                                }
                                i = index;
                            }
                            // Without a matching header the view stays null and no layout lookup
                            // is made.
                            View firstView = firstHeader != null ? layoutManager.findViewAt(firstHeader.intValue()) : null;
                            View lastView = lastHeader != null ? layoutManager.findViewAt(lastHeader.intValue()) : null;
                            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                            int marginStart = 0;
                            ViewGroup.MarginLayoutParams margins = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                            if (margins != null) {
                                marginStart = margins.getMarginStart();
                            }
                            // Worked example: marginStart 16, paddingStart 8, paddingEnd 8 and
                            // width 400 give startBoundary 24, endBoundary 384 and endEdge 408, so
                            // left is 24 and right 408; min and max keep left no greater than
                            // right even if the sum comes out smaller.
                            int startBoundary = marginStart + recyclerView.getPaddingStart();
                            int endBoundary = (recyclerView.getWidth() - recyclerView.getPaddingStart()) - recyclerView.getPaddingEnd();
                            int endEdge = startBoundary + endBoundary;
                            Integer left = Integer.valueOf(Math.min(startBoundary, endEdge));
                            Integer right = Integer.valueOf(Math.max(startBoundary, endEdge));
                            Integer top = null;
                            if (firstView != null) {
                                ViewGroup.LayoutParams params2 = recyclerView.getLayoutParams();
                                ViewGroup.MarginLayoutParams margins2 = params2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params2 : null;
                                // top is the RecyclerView's top margin plus the first header
                                // view's top from topOf; it stays null when no first view exists,
                                // so SpanTextTask2 can receive a null top or bottom while left and
                                // right are always set.
                                top = Integer.valueOf((margins2 != null ? margins2.topMargin : 0) + ScrollableLayoutManager.topOf(firstView));
                            }
                            Integer bottom = null;
                            if (lastView != null) {
                                ViewGroup.LayoutParams params3 = recyclerView.getLayoutParams();
                                ViewGroup.MarginLayoutParams margins3 = params3 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params3 : null;
                                // bottom uses the same top-margin offset as top, so both vertical
                                // bounds are shifted by one amount.
                                bottom = Integer.valueOf((margins3 != null ? margins3.topMargin : 0) + ScrollableLayoutManager.bottomOf(lastView));
                            }
                            sectionTask = new SpanTextTask2(left, top, right, bottom);
                        }
                        return sectionTask;
                    }
                    return null;
                }
                case 4: {
                    AppUsageListing listings = (AppUsageListing) receiver;
                    listings.getClass();
                    Object info = null;
                    // Both the global flag and the listing's own flag must be set; otherwise null
                    // is returned without querying the package manager.
                    if (AppFlags.usageSettingsEnabled && listings.usageEnabled) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the intent may be started from a
                        // non-activity context.
                        Intent usageIntent = new Intent("android.settings.action.APP_USAGE_SETTINGS").putExtra("android.intent.extra.PACKAGE_NAME", listings.packageId.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        List<ResolveInfo> resolved = PackageQueries.queryActivities(listings.context.getPackageManager(), usageIntent, 6);
                        if (!resolved.isEmpty()) {
                            // only accept a handler from a system app
                            for (ResolveInfo resolved1 : resolved) {
                                ActivityInfo info2 = resolved1.activityInfo;
                                ApplicationInfo app = info2 == null ? null : info2.applicationInfo;
                                // A missing activityInfo or applicationInfo counts as flags 0,
                                // which fails the system check rather than throwing.
                                int appFlags = app == null ? 0 : app.flags;
                                // The intent is returned only when a system app handles it, otherwise null.
                                if ((appFlags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                                    info = usageIntent;
                                    break;
                                }
                            }
                        }
                    }
                    return info;
                }
                case 5: {
                    // Kinds 5 and 6 both unregister a BackDispatcher receiver and return Unit.
                    BackDispatcher dispatcher = (BackDispatcher) receiver;
                    dispatcher.unregister();
                    return Unit.INSTANCE;
                }
                case 6: {
                    BackDispatcher dispatcher2 = (BackDispatcher) receiver;
                    dispatcher2.unregister();
                    return Unit.INSTANCE;
                }
                case 7: {
                    PackagingLauncher reader = (PackagingLauncher) receiver;
                    ResourceHandle data = null;
                    // The scope is cancelled before the connection is torn down.
                    CoroutineScopeKt.cancel(reader.scope, null);
                    ConnectionHolder clip = reader.connectionHolder;
                    ConnectionState clipboard = clip.connection;
                    // compareAndSet(false, true) succeeds only for the first caller that sees the
                    // flag false, so later invocations skip the unlink, release and unbind steps
                    // instead of repeating them.
                    if (clipboard != null && ((AtomicBoolean) clipboard.connected).compareAndSet(false, true)) {
                        ((ConnectionHolder) clipboard.binder).unlink((ConnectionListener) clipboard.listener);
                        // A RemoteException from release is caught and dropped so that
                        // unbindService below still runs after a failed release.
                        try {
                            RemoteService service = (RemoteService) clipboard.service;
                            if (service != null) {
                                service.release((RemoteCallback) clipboard.token, clipboard.scope);
                            }
                        } catch (RemoteException e) {
                        }
                        Context context = (Context) clipboard.context;
                        BoundServiceConnection connection = (BoundServiceConnection) clipboard.serviceConnection;
                        context.unbindService(connection);
                    }
                    // After the connection step, the receiver's resource handle has its unregister
                    // closeable closed, and the branch returns Unit.
                    ResourceHandle record = reader.resource;
                    if (record != null) {
                        data = record;
                    }
                    ResourceHandle registry = data;
                    registry.unregister.close();
                    return Unit.INSTANCE;
                }
                default: {
                    // When the flag is off, a Disabled object is returned and no locale inspection
                    // happens.
                    LanguageHolder transliterationCache = (LanguageHolder) receiver;
                    transliterationCache.getClass();
                    Object transliterator;
                    if (AppFlags.transliterationEnabled) {
                        TransliteratorHolder holder = new TransliteratorHolder();
                        transliterator = holder;
                        LocaleInfo.Companion.getClass();
                        LocaleInfo current = LocaleProvider.current();
                        // transliterator ids for the scripts of the user's locales
                        ArrayList ids = new ArrayList(2);
                        ArrayList<Locale> locales = LocaleUtils.toLocaleList(current.locales);
                        // Japanese and Chinese are decided from the current locale info itself,
                        // while the script checks below scan every locale in the list, so a
                        // secondary locale in one of those scripts still adds its rule.
                        if (current.isJapanese()) {
                            ids.add("Hiragana-Latin");
                            ids.add("Katakana-Latin");
                        } else if (current.isChinese()) {
                            ids.add("Han-Latin");
                        }
                        boolean hasCyrillic = false;
                        for (Locale locale : locales) {
                            if (LocaleUtils.getScript(locale).equals("Cyrl")) {
                                hasCyrillic = true;
                                break;
                            }
                        }
                        if (hasCyrillic) {
                            // The BGN rule is used only when the current locale is Russian and the
                            // available-id enumeration contains that exact id; a Russian locale
                            // without it, or any other Cyrillic-script locale, gets the generic
                            // Cyrillic rule.
                            boolean useBgn = false;
                            if (current.isRussian()) {
                                TransliteratorFactory.Companion.getClass();
                                Enumeration available = TransliteratorSupport.getAvailableIds();
                                Iterator iterator = ((Sequence) CollectionsKt.asSequence(new EnumerationIterable(available))).iterator();
                                int found = -1;
                                int position = 0;
                                while (iterator.hasNext()) {
                                    Object id = iterator.next();
                                    // position can only go negative after int overflow, which
                                    // throwIndexOverflow reports by throwing, so the throw null
                                    // after it is never reached.
                                    if (position < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    if ("Russian-Latin/BGN".equals(id)) {
                                        found = position;
                                        break;
                                    }
                                    position++;
                                }
                                useBgn = found >= 0;
                            }
                            if (useBgn) {
                                ids.add("Russian-Latin/BGN");
                            } else {
                                ids.add("Cyrillic-Latin");
                            }
                        }
                        boolean hasArabic = false;
                        for (Locale locale : locales) {
                            if (LocaleUtils.getScript(locale).equals("Arab")) {
                                hasArabic = true;
                                break;
                            }
                        }
                        if (hasArabic) {
                            ids.add("Arabic-Latin");
                        }
                        boolean hasKorean = false;
                        for (Locale locale : locales) {
                            // Korean is matched by language code, not by script as the other
                            // checks are.
                            if ("ko".equals(locale.getLanguage())) {
                                hasKorean = true;
                                break;
                            }
                        }
                        if (hasKorean) {
                            ids.add("Hangul-Latin");
                        }
                        boolean hasGreek = false;
                        for (Locale locale : locales) {
                            if (LocaleUtils.getScript(locale).equals("Grek")) {
                                hasGreek = true;
                                break;
                            }
                        }
                        if (hasGreek) {
                            ids.add("Greek-Latin");
                        }
                        boolean hasHebrew = false;
                        for (Locale locale : locales) {
                            if (LocaleUtils.getScript(locale).equals("Hebr")) {
                                hasHebrew = true;
                                break;
                            }
                        }
                        if (hasHebrew) {
                            ids.add("Hebrew-Latin");
                        }
                        // These two ids always end the chain, so output is ASCII-folded and
                        // lowercased even when no script rule was added; for example, a passing
                        // Cyrillic check with the BGN id available joins to Russian-Latin/BGN;
                        // Latin-Ascii; Any-Lower.
                        ids.add("Latin-Ascii");
                        ids.add("Any-Lower");
                        // The ids are joined with "; " into one compound rule string, which is
                        // logged and then handed to create.
                        String join = CollectionUtils.joinToString(ids, "; ", null, null, null, 62);
                        Log2.logger.logDebug("Transliterator requested: " + join);
                        TransliteratorFactory.Companion.getClass();
                        // The holder is already referenced by transliterator, so setting its field
                        // here is what the caller receives.
                        holder.transliterator = TransliteratorSupport.create(join);
                    } else {
                        transliterator = new Disabled();
                    }
                    return transliterator;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(x); the cast to T is
     * erased at runtime, letting a checked exception leave invoke unwrapped even though invoke
     * declares none. It always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
