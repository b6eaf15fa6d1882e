/*
 * Runs one of twelve short jobs, chosen by classId, as a two-argument suspend block. Examples
 * include storing an app bitmap as PNG, inserting grid rows, resolving icon-pack drawables and
 * shortcut labels, importing font bytes, and reusing or launching a font job. Each run passes
 * through three steps: invoke calls create, which copies the captured target, primary and
 * secondary into a fresh instance bound to the caller's continuation. invokeSuspend then runs that
 * instance's branch once. No branch suspends, so each result is returned directly.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.icon.icon_pack.IconPack;
import common.CallResponse;
import kotlinx.coroutines.JobSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;

import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;
import dralalio.launcher.icon.IconShape;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Declared with arity 2, matching the two arguments invoke receives: the scope (or a Job for
 * classId 4) and the continuation.
 */
public final class FontLoadBlock extends SuspendLambda implements SuspendFunction2 {
    // Selects which of the merged blocks this instance runs.
    public final int classId;
    /**
     * First captured argument. Its type depends on classId and is restored by casts in create and
     * invokeSuspend.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Left non-final because the classId 4 copy only learns its value in create, from the argument
     * passed to invoke.
     */
    public Object target;

    /**
     * Used only for classId 4, and target stays null until create assigns it.
     */
    public FontLoadBlock(IconSource2 iconSource2, RemoteFont remoteFont, Continuation continuation) {
        super(2, continuation);
        this.classId = 4;
        this.primary = iconSource2;
        this.secondary = remoteFont;
    }

    /**
     * Argument order is target, primary, secondary, continuation, classId. Every case in create
     * relies on this order when it builds its copy.
     */
    public FontLoadBlock(Object target, Object primary, Object secondary, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Each branch first calls throwOnFailure, which rethrows if the resumed value carries a
     * failure. Otherwise it computes its result synchronously.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            default:
                ResultKt.throwOnFailure(obj);
                // The call response is transformed against the shortcut index with
                // MappingFunction(22). The resolved action is then handed to the factory, whose
                // return value becomes the result.
                ResolvedAction resolvedAction = (ResolvedAction) ScopeTransforms.transform((ShortcutIndex) this.target, (CallResponse) this.primary, new MappingFunction(22));
                return ((ActionFactory) this.secondary).call(resolvedAction);
            case 10:
                ResultKt.throwOnFailure(obj);
                // Lengths are compared as long against 15000000 bytes. An array of exactly
                // 15000000 bytes is still imported, while one byte more returns null without
                // calling the importer.
                byte[] fontBytes = (byte[]) this.target;
                // Font data above this size is not read.
                return fontBytes.length > 15000000L ? null : FontImporter.importFontFile((FontImporter) this.primary, new ByteArrayInputStream(fontBytes), (String) this.secondary);
            case 9:
                ResultKt.throwOnFailure(obj);
                // The lookup key pairs the package name held in primary with the user held in
                // secondary.
                return ((PackageRepo) this.target).resolver.resolve(new PackageUser((String) this.primary, (UserHandle) this.secondary));
            case 8:
                // The message comes from secondary and the exception from primary, so the argument
                // order is reversed relative to the fields.
                ResultKt.throwOnFailure(obj);
                ((ErrorHandler) ((CallState) this.target)).reportError((String) this.secondary, (Exception) this.primary);
                return UnitValue.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                IconPack iconPack = ((IconSourceHolder) this.target).loader.iconPack;
                String drawableName = (String) this.primary;
                ComponentName componentName = (ComponentName) this.secondary;
                IconResource noResource = null;
                // A null component leaves both names null, and an IconResource can still be built
                // with them.
                String packageName = componentName != null ? componentName.getPackageName() : null;
                String className = componentName != null ? componentName.getClassName() : null;
                int identifier;
                // Names that are empty or start with a digit are not resource names.
                if (drawableName.length() != 0 && !Character.isDigit(StringsKt.first(drawableName))) {
                    try {
                        // getIdentifier yields 0 when no drawable of that name exists in the pack,
                        // and any exception is mapped to 0 as well. For example, the name "1icon"
                        // skips the lookup entirely and the branch returns null.
                        identifier = iconPack.resources.getIdentifier(drawableName, "drawable", iconPack.packageName);
                    } catch (Exception e) {
                        identifier = 0;
                    }
                } else {
                    identifier = 0;
                }
                return identifier != 0 ? new IconResource(iconPack, drawableName, identifier, packageName, className) : noResource;
            case 6:
                ResultKt.throwOnFailure(obj);
                ShortcutProvider shortcutProvider = ((SettingsHolder) this.target).iconCache;
                PackageUser packageUser = (PackageUser) this.primary;
                String shortcutId = (String) this.secondary;
                // The provider is used as a ScreenRepository for the query below.
                ScreenRepository screenRepository = (ScreenRepository) shortcutProvider;
                UserHandle user = packageUser.user;
                CharSequence label = null;
                ShortcutEntry shortcutEntry;
                // Without a user no query is made and the label is null.
                if (user == null) {
                    shortcutEntry = null;
                } else {
                    // Only the single requested id is queried, and firstOrNull gives null when
                    // nothing matched. A matching entry yields its label.
                    shortcutEntry = (ShortcutEntry) CollectionUtils.firstOrNull(ScreenRepository.queryShortcuts(screenRepository, screenRepository.launcherApps, packageUser.packageName, user, Collections.singletonList(shortcutId), 8));
                }
                return shortcutEntry != null ? shortcutEntry.getLabel() : label;
            case 5:
                ResultKt.throwOnFailure(obj);
                PreferenceStore settingsStore = ((SettingsHolder) this.target).settingsStore;
                IconRequestKey iconRequestKey = (IconRequestKey) this.primary;
                AppGroup appGroup = (AppGroup) this.secondary;
                // Group settings are read through the settings store, keyed by the request key and
                // group.
                return ((AppSettings2) settingsStore).loadGroup(iconRequestKey, appGroup);
            case 4:
                // Here target is the Job passed as invoke's first argument, set by create rather
                // than the constructor.
                Job staleJob = (Job) this.target;
                ResultKt.throwOnFailure(obj);
                // An existing job is returned unchanged unless it is absent or cancelled. A job
                // that finished normally is therefore reused rather than relaunched.
                if (staleJob == null || ((JobSupport) staleJob).isCancelled()) {
                    IconSource2 iconSource2 = (IconSource2) this.primary;
                    // The replacement job runs an AppCoroutine for the same font source and font
                    // in the source's own scope.
                    staleJob = CoroutineBuilders.launch(iconSource2.scope, null, 0, new AppCoroutine(iconSource2, (RemoteFont) this.secondary, null, 27), 3);
                }
                return staleJob;
            case 3:
                ResultKt.throwOnFailure(obj);
                PurchaseProContent purchaseProContent = (PurchaseProContent) this.target;
                Object homeScreen = purchaseProContent.pricing;
                Context context = purchaseProContent.activity;
                IconConfig iconConfig = (IconConfig) this.primary;
                IconShape iconShape = (IconShape) this.secondary;
                // The base drawable is the configured item masked by the chosen shape, then passed
                // through applyShapeFix with the loader cache.
                Drawable applyShapeFix = DimenCompat.applyShapeFix(((IconLoader2) homeScreen).getCache(), new MaskedIconDrawable(context.getDrawable(iconConfig.item), null, false, iconShape), null, false, 14);
                int i = iconConfig.padding;
                // A padding of 0 means no overlay. Any other value is used as a second drawable
                // resource id, masked the same way and layered with the base.
                if (i != 0) {
                    applyShapeFix = new LayeredDrawable(applyShapeFix, DimenCompat.applyShapeFix(((IconLoader2) homeScreen).getCache(), new MaskedIconDrawable(context.getDrawable(i), null, false, iconShape), null, false, 14));
                }
                return applyShapeFix;
            case 2:
                ResultKt.throwOnFailure(obj);
                // The dialog context is handed a DialogContinuation carrying both strings. Any
                // result is ignored and Unit is returned.
                ActionDispatcher.getResolvedState((DialogContext) this.target, new DialogContinuation(17, (String) this.primary, (String) this.secondary));
                return UnitValue.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = (ArrayList) this.target;
                AppSettings2 appSettings2 = (AppSettings2) this.primary;
                AppGroup appGroup2 = (AppGroup) this.secondary;
                try {
                    // The list must have no duplicates. For [a, b, a] distinct gives 2 against a
                    // size of 3, so the exception is thrown. Because it is not an SQLException, it
                    // escapes this branch.
                    if (CollectionUtils.distinct(arrayList).size() != arrayList.size()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    DesktopRepository desktopRepository = appSettings2.feedDao;
                    long uid = appGroup2.uid;
                    int profile = appGroup2.profileId;
                    // The insert runs as a blocking database call keyed by the group's uid and
                    // profile id. An SQLException is logged and the branch still returns Unit.
                    DatabaseCalls.performBlocking(desktopRepository.database, false, true, new InsertGridsBlock(desktopRepository, uid, profile, arrayList));
                } catch (SQLException e) {
                    ErrorLogger.logError(e);
                }
                return UnitValue.INSTANCE;
            case 0:
                ResultKt.throwOnFailure(obj);
                Bitmap bitmap = ((IconResult) this.target).bitmap;
                byte[] bArr;
                try {
                    // The initial capacity assumes four bytes per pixel, so 100 by 100 pixels
                    // reserves 40000 bytes. The stream grows if the PNG needs more.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    bArr = byteArrayOutputStream.toByteArray();
                } catch (IOException e3) {
                    ErrorLogger.logError(e3, "Could not write bitmap");
                    bArr = null;
                }
                // A null array means the compression failed and was already logged, so nothing is
                // written.
                if (bArr != null) {
                    BitmapCache bitmapCache = (BitmapCache) this.primary;
                    AppInfoBase appInfo = (GameAppInfo) this.secondary;
                    try {
                        ProfileDao profileDao = bitmapCache.launcherApps;
                        int itemId = appInfo.identity.id;
                        // The PNG bytes are stored under the app's identity id. Database errors
                        // are logged rather than propagated.
                        DatabaseCalls.performBlocking(profileDao.database, false, true, new IconWriteBlock(bArr, itemId, 0));
                    } catch (SQLException e4) {
                        ErrorLogger.logError(e4);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Builds a fresh instance holding the same captured values and the given continuation. The
     * default branch always produces classId 11, so any unlisted id becomes 11 in the copy. Only
     * case 4 reads the first argument, storing it as target.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            default:
                return new FontLoadBlock((ShortcutIndex) this.target, (CallResponse) this.primary, (ActionFactory) this.secondary, continuation, 11);
            case 10:
                return new FontLoadBlock((byte[]) this.target, (FontImporter) this.primary, (String) this.secondary, continuation, 10);
            case 9:
                return new FontLoadBlock((PackageRepo) this.target, (String) this.primary, (UserHandle) this.secondary, continuation, 9);
            case 8:
                return new FontLoadBlock((CallState) this.target, (Exception) this.primary, (String) this.secondary, continuation, 8);
            case 7:
                return new FontLoadBlock((IconSourceHolder) this.target, (String) this.primary, (ComponentName) this.secondary, continuation, 7);
            case 6:
                return new FontLoadBlock((SettingsHolder) this.target, (PackageUser) this.primary, (String) this.secondary, continuation, 6);
            case 5:
                return new FontLoadBlock((SettingsHolder) this.target, (IconRequestKey) this.primary, (AppGroup) this.secondary, continuation, 5);
            case 4:
                FontLoadBlock fontLoadBlock = new FontLoadBlock((IconSource2) this.primary, (RemoteFont) this.secondary, continuation);
                fontLoadBlock.target = obj;
                return fontLoadBlock;
            case 3:
                return new FontLoadBlock((PurchaseProContent) this.target, (IconConfig) this.primary, (IconShape) this.secondary, continuation, 3);
            case 2:
                return new FontLoadBlock((DialogContext) this.target, (String) this.primary, (String) this.secondary, continuation, 2);
            case 1:
                return new FontLoadBlock((ArrayList) this.target, (AppSettings2) this.primary, (AppGroup) this.secondary, continuation, 1);
            case 0:
                return new FontLoadBlock((IconResult) this.target, (BitmapCache) this.primary, (GameAppInfo) this.secondary, continuation, 0);
        }
    }

    /**
     * Each branch creates a new instance and runs it once with Unit as the resume value. The
     * branches for ids 8, 2, 1 and 0 discard that result and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 9:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 7:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 5:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                // The first argument is cast to Job rather than to a scope, because the copy keeps
                // it as the job to reuse or replace.
                return ((FontLoadBlock) create((Job) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 10:
                return ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 0:
                ((FontLoadBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }
}
