/*
 * Runs one of thirty small coroutine bodies from a single SuspendLambda subclass, chosen by the
 * label field: icon building, widget previews, item and database lookups, user data import, backup
 * export, settings updates and a transition state machine. A caller builds an instance with a
 * receiver and a captured value. invoke then asks create for a fresh copy bound to the new
 * completion and runs invokeSuspend on that copy. For some labels create also stores the invoke
 * argument as the receiver, so an emitted value or a target stream reaches the body. No body
 * returns early to wait: each checks the incoming result, computes its value directly and returns
 * it, and any throwable is rethrown unchanged.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.R;
import dralalio.launcher.backup.BackupException;
import dralalio.launcher.backup.BackupFileInfo;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.theming.wallpaper.management.WallpaperStore;
import dralalio.launcher.util.exception.DecException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

import javax.crypto.CipherOutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Lazy;

import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.CoroutineScope;
import common.ValuePair;
import dralalio.launcher.theming.ColorPalette;

/**
 * Implements Function2 so a coroutine builder or flow operator can call it with an argument and a
 * continuation. Most labels receive a CoroutineScope as that argument; others receive a
 * VersionedState, an OutputStream, a theme value or a TransitionEvent, as the casts in invoke
 * show.
 */
public final class LauncherTaskLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int label;
    /**
     * Second input of the body. It is fixed at construction and carried into every copy that
     * create makes. Its type depends on label: a PinnedShortcut for label 0, a File for label 19,
     * a TransitionController for the default branch.
     */
    public final Object capturedValue;
    /**
     * First input of the body. It is mutable because create overwrites it with the invoke argument
     * for labels 17, 19, 22, 24, 25, 26, 28 and the default branch. Every other label keeps the
     * value given to the four-argument constructor.
     */
    public Object receiver;

    /**
     * Used when the receiver is not known yet; create fills receiver afterwards from the value
     * passed to invoke. The 2 given to super is the lambda's arity, matching Function2.
     */
    public LauncherTaskLambda2(Object capturedValue, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.capturedValue = capturedValue;
    }

    /**
     * Used when both inputs are known as the task is built, such as an activity together with the
     * item it shows.
     */
    public LauncherTaskLambda2(Object receiver, Object capturedValue, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.capturedValue = capturedValue;
    }

    /**
     * Each branch casts the argument to the type its label expects, so a wrong type fails at once
     * with ClassCastException. The body then runs on a fresh copy from create, which leaves this
     * instance's fields untouched so it can be invoked again. Branches whose bodies only cause
     * side effects drop the body's value and return UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object argument, Object completion) {
        switch (this.label) {
            case 0:
                CoroutineScope scope = (CoroutineScope) argument;
                // The scope only selects this path. create ignores it for label 0 and copies the
                // stored activity and shortcut into the new instance.
                return ((LauncherTaskLambda2) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                CoroutineScope scope2 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope2, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
                CoroutineScope scope3 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope3, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 3:
                CoroutineScope scope4 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope4, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 4:
                CoroutineScope scope5 = (CoroutineScope) argument;
                ((LauncherTaskLambda2) create(scope5, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                // Label 4 only applies an item action, so its value is replaced with
                // UnitValue.INSTANCE here.
                return UnitValue.INSTANCE;
            case 5:
                CoroutineScope scope6 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope6, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 6:
                CoroutineScope scope7 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope7, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 7:
                CoroutineScope scope8 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope8, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 8:
                CoroutineScope scope9 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope9, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 9:
                CoroutineScope scope10 = (CoroutineScope) argument;
                ((LauncherTaskLambda2) create(scope10, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 10:
                CoroutineScope scope11 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope11, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 11:
                CoroutineScope scope12 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope12, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 12:
                CoroutineScope scope13 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope13, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 13:
                CoroutineScope scope14 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope14, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 14:
                CoroutineScope scope15 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope15, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 15:
                CoroutineScope scope16 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope16, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 16:
                CoroutineScope scope17 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope17, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 17:
                VersionedState versionedState = (VersionedState) argument;
                // Label 17 receives the newly emitted VersionedState. create stores it as receiver
                // so the body can compare it with the captured state.
                return ((LauncherTaskLambda2) create(versionedState, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 18:
                CoroutineScope scope18 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope18, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 19:
                OutputStream outputStream = (OutputStream) argument;
                ((LauncherTaskLambda2) create(outputStream, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                // The stream passed in becomes the receiver, and the body copies the captured File
                // into it.
                return UnitValue.INSTANCE;
            case 20:
                CoroutineScope scope19 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope19, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 21:
                CoroutineScope scope20 = (CoroutineScope) argument;
                return ((LauncherTaskLambda2) create(scope20, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            case 22:
                CoroutineScope scope21 = (CoroutineScope) argument;
                ((LauncherTaskLambda2) create(scope21, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 23:
                CoroutineScope scope22 = (CoroutineScope) argument;
                ((LauncherTaskLambda2) create(scope22, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 24:
                ThemeFontConfiguration fontConfiguration = (ThemeFontConfiguration) argument;
                ((LauncherTaskLambda2) create(fontConfiguration, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                // Labels 24 to 26 receive a new theme value from a settings source. create makes
                // that value the receiver, and the captured holder is the one that gets updated.
                return UnitValue.INSTANCE;
            case 25:
                TextColor textColor = (TextColor) argument;
                ((LauncherTaskLambda2) create(textColor, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 26:
                ThemeColor themeColor = (ThemeColor) argument;
                ((LauncherTaskLambda2) create(themeColor, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 27:
                CoroutineScope scope23 = (CoroutineScope) argument;
                ((LauncherTaskLambda2) create(scope23, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 28:
                OutputStream outputStream2 = (OutputStream) argument;
                ((LauncherTaskLambda2) create(outputStream2, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                // Every label above 28 lands here, including 29, which create assigns to copies
                // made for the transition handler.
                TransitionEvent transitionEvent = (TransitionEvent) argument;
                ((LauncherTaskLambda2) create(transitionEvent, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Runs the body for the current label, using receiver and capturedValue. Every branch calls
     * ResultChecks.throwOnFailure on result before it does any work. A few branches read a field
     * first, and that read has no side effect.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0: {
                    // A null icon from the shortcut gives a null result rather than a fallback
                    // image. The user serial selects the profile handle, so the icon is built for
                    // the profile that owns the shortcut.
                    ResultChecks.throwOnFailure(result);
                    AddItemActivity addItemActivity = (AddItemActivity) this.receiver;
                    // userProfiles and iconStyleSource are Lazy holders; getValue resolves each
                    // one on its first use.
                    UserProfiles userProfiles = (UserProfiles) ((Lazy) addItemActivity.userProfiles).getValue();
                    PinnedShortcut shortcut = (PinnedShortcut) this.capturedValue;
                    long userSerial = shortcut.getUserSerial();
                    UserHandle userHandle = ((UserProfilesImpl) userProfiles).getUserHandle(userSerial);
                    Drawable icon = shortcut.getIcon(0);
                    return icon != null
                            ? LauncherUtils.createIcon(((IconStyleSource) ((Lazy) addItemActivity.iconStyleSource).getValue()).currentStyle(), icon, userHandle, false, 12)
                            : null;
                }
                case 1: {
                    // Produces the widget preview and label for the pin dialog. It tries three
                    // sources in order: rendering the request's RemoteViews, the provider's
                    // preview image, and finally its icon.
                    AppWidgetProviderInfo info = (AppWidgetProviderInfo) this.capturedValue;
                    ResultChecks.throwOnFailure(result);
                    AddItemActivity addItemActivity2 = (AddItemActivity) this.receiver;
                    LauncherApps.PinItemRequest pinItemRequest = addItemActivity2.pinItemRequest;
                    RemoteViews previewRemoteViews = AddItemActivity.getPreviewRemoteViews(addItemActivity2, pinItemRequest);
                    Drawable customPreviewImageDrawable = null;
                    if (previewRemoteViews != null) {
                        // The preview is rendered at the provider's minimum size. For example,
                        // minWidth 180 and minHeight 110 give EXACTLY measure specs of 180 by 110
                        // pixels.
                        int previewWidth = info.minWidth;
                        int previewHeight = info.minHeight;
                        View mockView;
                        int w = 0;
                        int h = 0;
                        try {
                            // Applying RemoteViews from another package can throw. Any exception
                            // clears mockView, which moves on to the static preview instead of
                            // failing the task.
                            mockView = previewRemoteViews.apply(addItemActivity2, new FrameLayout(addItemActivity2));
                            mockView.measure(
                                    View.MeasureSpec.makeMeasureSpec(previewWidth, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(previewHeight, View.MeasureSpec.EXACTLY)
                            );
                            w = mockView.getMeasuredWidth();
                            h = mockView.getMeasuredHeight();
                            // Layout must run after measure and before draw so the view and its
                            // children have positions inside the 0,0,w,h bounds.
                            mockView.layout(0, 0, w, h);
                        } catch (Exception e) {
                            mockView = null;
                        }

                        Bitmap bitmap = null;
                        // Bitmap.createBitmap rejects a width or height of zero or less. A view
                        // that measured to zero therefore skips the bitmap step and falls back to
                        // the static preview.
                        if (mockView != null && w > 0 && h > 0) {
                            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // A scale of 1 on both axes keeps one view pixel per bitmap pixel.
                            canvas.scale(1f, 1f);

                            mockView.draw(canvas);
                            // Detaching the bitmap ends the canvas's use of it before the bitmap
                            // is wrapped in a drawable.
                            canvas.setBitmap(null);
                        }

                        if (bitmap != null) {
                            customPreviewImageDrawable = new BitmapIconDrawable(bitmap);
                        }
                    }
                    // The density argument 0 asks the framework to use its default density for
                    // both fallbacks.
                    if (customPreviewImageDrawable == null) {
                        customPreviewImageDrawable = info.loadPreviewImage(addItemActivity2, 0);
                        if (customPreviewImageDrawable == null) {
                            customPreviewImageDrawable = info.loadIcon(addItemActivity2, 0);
                        }
                    }
                    // The chosen drawable is paired with the provider's label, which is loaded
                    // through the package manager.
                    return new ValuePair(customPreviewImageDrawable, info.loadLabel(addItemActivity2.getPackageManager()));
                }
                case 2: {
                    // Answers whether the app also has placed items under the secondary user. With
                    // no secondary user the answer is false without any lookup.
                    ResultChecks.throwOnFailure(result);
                    AppStateRepository repository = (AppStateRepository) this.receiver;
                    UserHandle secondaryUser = ((UserProfilesImpl) repository.userProfiles).getSecondaryUser();
                    Boolean hasItems;
                    if (secondaryUser == null) {
                        hasItems = Boolean.FALSE;
                    } else {
                        // The key joins the app's component name with the secondary user's handle,
                        // so only that profile's items are searched.
                        ComponentKey key = new ComponentKey(((AppEntry) this.capturedValue).getComponentName(), secondaryUser);
                        hasItems = !((ItemStoreImpl) repository.itemStore).findItems(key, true).isEmpty();
                    }
                    return hasItems;
                }
                case 3: {
                    // Loads items for the captured query through the repository's DAO and returns
                    // the result as it is.
                    ResultChecks.throwOnFailure(result);
                    ItemDao itemDao = ((AppStateRepository) this.receiver).itemDao;
                    return ((ItemDaoImpl) itemDao).load((ItemQuery) this.capturedValue);
                }
                case 4:
                    // Applies the captured action to the host's target, passing an ActionCallback
                    // built with the value 18. Nothing is returned, so invoke discards the value.
                    ResultChecks.throwOnFailure(result);
                    ItemActions.apply(((ItemActionHost) this.receiver).target, (ItemAction) this.capturedValue, new ActionCallback(18));
                    return UnitValue.INSTANCE;
                case 5:
                    // Styles a plain drawable with the current icon style and a null user handle.
                    ResultChecks.throwOnFailure(result);
                    return LauncherUtils.createIcon(((IconStyleSource) ((IconRequestHost) this.receiver).iconStyleSource).currentStyle(), (Drawable) this.capturedValue, null, false, 14);
                case 6: {
                    ResultChecks.throwOnFailure(result);
                    // The live selection wins when it is an IconSelection. Any other kind of
                    // selection, or null, since instanceof fails on null, falls back to the
                    // captured selection.
                    Selection selection = ((SelectionSourceImpl) ((IconRequestHost) this.receiver).selectionSource).current();
                    IconSelection iconSelection = null;
                    if (selection instanceof IconSelection) {
                        iconSelection = (IconSelection) selection;
                    }
                    if (iconSelection == null) {
                        return (IconSelection) this.capturedValue;
                    }
                    return iconSelection;
                }
                case 7: {
                    ResultChecks.throwOnFailure(result);
                    // Runs a blocking count query for the key and returns true only when the count
                    // is exactly 1. A count of 0 or of 2 both give false.
                    DatabaseHandle databaseHandle = ((CountQueryDao) this.receiver).database;
                    String key = (String) this.capturedValue;
                    return Boolean.valueOf(((Number) CollectionFactory.performBlocking(databaseHandle.connection, true, false, new StringQueryBlock(key, 0))).intValue() == 1);
                }
                case 8: {
                    ResultChecks.throwOnFailure(result);
                    // Reads the wallpaper index from the component's state flow. Before any index
                    // is loaded the value is null, and the lookup then returns null.
                    WallpaperIndex index = (WallpaperIndex) ((WallpaperComponent) ComponentLookup.find(((WallpaperStore) this.receiver).owner)).state.flow.getValue();
                    Object found = null;
                    if (index != null) {
                        String columnValue = (String) this.capturedValue;
                        WallpaperEntries entries = index.entries;
                        // The string is hashed as bytes in TextCharsets.DEFAULT, so equal strings
                        // always produce the same lookup key.
                        byte[] bytes = columnValue.getBytes(TextCharsets.DEFAULT);
                        // getInstance declares the checked NoSuchAlgorithmException. It can leave
                        // this method only through the catch and sneakyThrow at the end.
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        digest.update(bytes, 0, bytes.length);
                        byte[] hash = digest.digest();
                        // Entries are looked up by the hex-encoded SHA-256 of the value.
                        char[] hex = new char[hash.length * 2];
                        // Each byte fills two characters, so the 32-byte SHA-256 digest becomes a
                        // 64-character key.
                        int pos = 0;
                        for (int i = 0; i < hash.length; i++) {
                            byte b = hash[i];
                            char[] digits = HexDigits.CHARS;
                            // Masking with 0xf after the shift keeps sign extension out of the
                            // index. Byte 0xA7 is -89: -89 >> 4 is -6 and -6 & 0xf is 10, while
                            // -89 & 0xf is 7. HexDigits.CHARS is therefore read at 10 and then at
                            // 7.
                            hex[pos] = digits[b >> 4 & 0xf];
                            hex[pos + 1] = digits[b & 0xf];
                            pos += 2;
                        }
                        // A hash that is not in the index leaves found as null; a match is wrapped
                        // in a WallpaperResult.
                        WallpaperEntry entry = entries.findByHash(new String(hex));
                        if (entry != null) {
                            found = new WallpaperResult(entry);
                        }
                    }
                    return found;
                }
                case 9: {
                    ResultChecks.throwOnFailure(result);
                    // Runs StringQueryBlock variant 3 for the source key on the custom icon
                    // database, with the flags false then true, and returns only Unit.
                    CustomIconDao customIconDao = ((Database) ((CustomIconRemover) this.receiver).database).customIconDao();
                    String sourceKey = (String) this.capturedValue;
                    CollectionFactory.performBlocking(((CustomIconDaoImpl) customIconDao).database, false, true, new StringQueryBlock(sourceKey, 3));
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    ResultChecks.throwOnFailure(result);
                    // Compares the tracker's current items with the captured list. The result is
                    // null when nothing changed; otherwise it pairs the current list with a
                    // snapshot of each item.
                    List progressList = (List) ((ProgressTracker) this.receiver).stateHolder.current().items;
                    List newProgressList = (List) this.capturedValue;
                    boolean unchanged;
                    // A size difference counts as a change without comparing items. It also keeps
                    // newProgressList.get(i) from reading past the end of the shorter list.
                    if (progressList.size() != newProgressList.size()) {
                        unchanged = false;
                    } else {
                        Iterator it = progressList.iterator();
                        int i = 0;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                int i2 = i + 1;
                                // Guards the int index against wrapping negative after more than
                                // Integer.MAX_VALUE elements. throwIndexOverflow is called and
                                // throw null ends the branch in any case, so a negative index is
                                // never used.
                                if (i < 0) {
                                    CollectionFactory.throwIndexOverflow();
                                    throw null;
                                }
                                // Items are compared pairwise by position with isSameAs, so the
                                // same items in another order count as a change.
                                if (!((ProgressItem) next).isSameAs((ProgressItem) newProgressList.get(i))) {
                                    unchanged = false;
                                    break;
                                }
                                i = i2;
                            } else {
                                unchanged = true;
                                break;
                            }
                        }
                    }
                    if (unchanged) {
                        return null;
                    }
                    // The result list is presized from progressList, with 10 as the fallback
                    // capacity passed to collectionSizeOrDefault.
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(progressList, 10));
                    Iterator it2 = progressList.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(new ProgressSnapshot((ProgressItem) it2.next()));
                    }
                    // The pair holds the list that was compared, not the captured list, together
                    // with its snapshots.
                    return new ValuePair(progressList, arrayList);
                }
                case 11: {
                    ResultChecks.throwOnFailure(result);
                    // Imports user data from a fixed file in the app's files directory. Every
                    // outcome is wrapped in ImportResult, and a missing file yields an
                    // ImportResult holding null.
                    Context context = (Context) this.receiver;
                    File file = new File(context.getFilesDir(), "niagarald_data");
                    // The decoder is built from the request's key source before the file is
                    // checked, so a failure while building it escapes before any file access.
                    DataDecoder decoder = SharedUtils.createDecoder(context, ((ImportRequest) this.capturedValue).keySource);
                    Object importResult = null;
                    // The labelled block lets each failure set importResult and jump straight to
                    // the wrapping at the end.
                    readData:
                    {
                        try {
                            // A missing file is not treated as an error; importResult stays null.
                            if (!file.exists()) {
                                break readData;
                            }
                            if (!file.canRead()) {
                                importResult = new ImportFailure(new FileNotFoundException("Cannot read Niagarald user data"));
                                break readData;
                            }
                        } catch (SecurityException e2) {
                            importResult = new ImportFailure(e2);
                            break readData;
                        }
                        String text;
                        try {
                            text = FileHelpers.readText(file);
                        } catch (IOException e3) {
                            importResult = new ImportFailure(new IOException("Failed to read Niagarald user data", e3));
                            break readData;
                        }
                        try {
                            importResult = UserDataParser.parse(text, decoder);
                        } catch (DecException e4) {
                            importResult = new ImportFailure(e4);
                        }
                    }
                    return new ImportResult(importResult);
                }
                case 12: {
                    ResultChecks.throwOnFailure(result);
                    // Searches contacts in the main profile. When a secondary user exists, a
                    // second search with the flag true runs and its matches are appended after the
                    // first results.
                    ContactSearch contactSearch = (ContactSearch) this.receiver;
                    String query = (String) this.capturedValue;
                    List results = ContactSearch.search(contactSearch, query, false);
                    return ((UserProfilesImpl) contactSearch.userProfiles).hasSecondaryUser()
                            ? CollectionUtils.plus(results, ContactSearch.search(contactSearch, query, true))
                            : results;
                }
                case 13: {
                    ResultChecks.throwOnFailure(result);
                    // Builds a contact's icon. A non-work contact first tries its contact photo.
                    // When that is skipped or fails to decode, the icon shows initials, or a
                    // generic user glyph, in the palette colour.
                    ContactItem contactItem = (ContactItem) this.receiver;
                    int colorIndex = contactItem.colorIndex;
                    ColorPalette palette = contactItem.palette;
                    Context context = (Context) this.capturedValue;
                    ContactFlags flags = contactItem.flags;
                    Drawable drawable;
                    resolveDrawable:
                    {
                        if (!flags.isWork) {
                            String lookupKey = contactItem.lookupKey;
                            ContentResolver contentResolver = contactItem.context.getContentResolver();
                            ObjectHolder photoHolder = new ObjectHolder();
                            // Queries the photo path under the contact's lookup URI for the data15
                            // column, which holds the photo blob. PhotoBlobReader puts its result
                            // in photoHolder.element, and the next line decodes it.
                            ContentQueries.query(contentResolver, ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon().appendEncodedPath(lookupKey).appendPath("photo").build(), new String[]{"data15"}, null, new PhotoBlobReader(photoHolder, 0));
                            // createFromStream returns null when the bytes do not form an image,
                            // which sends the flow on to the fallback icon.
                            Drawable createFromStream = Drawable.createFromStream((ByteArrayInputStream) photoHolder.element, null);
                            if (createFromStream != null) {
                                drawable = new ClippedIconDrawable(createFromStream, null, false, 10);
                                break resolveDrawable;
                            }
                        }
                        // The fallback colour and the work badge colour both come from the palette
                        // at colorIndex, so one contact keeps a single colour.
                        ColorSpec color = palette.colorFor(context, colorIndex);
                        LetterIconFactory factory = LetterIconDrawable.Companion;
                        String initials = LetterIconFactory.initialsOf(contactItem.displayName);
                        // When initialsOf yields null, the generic user drawable is tinted instead
                        // of drawing letters.
                        drawable = initials == null
                                ? new TintedIconDrawable(context.getDrawable(R.drawable.ic_ip_act_user_circled), color, 0.0f, null, 12)
                                : LetterIconFactory.create(factory, initials, color, contactItem.iconOptions, 12);
                    }
                    Drawable icon = LauncherUtils.createIcon(((IconStyleSource) contactItem.iconStyleSource).currentStyle(), drawable, null, false, 12);
                    // Non-work contacts get the styled icon as it is. Work contacts have skipped
                    // the photo and get a briefcase badge at factor 0.6666667, two thirds, in the
                    // same palette colour.
                    if (!flags.isWork) {
                        return icon;
                    }
                    // requireNonNull turns a missing briefcase drawable into a
                    // NullPointerException here instead of a failure later during drawing.
                    return new BadgedDrawable(icon, new BadgeDrawable(java.util.Objects.requireNonNull(context.getDrawable(R.drawable.ic_ip_act_briefcase)), palette.colorFor(context, colorIndex), 0.6666667f));
                }
                case 14: {
                    // Always builds a primary letter icon from primaryText, and builds a second
                    // letter icon only when secondaryText is set. Both use the captured colour and
                    // the current style. The returned pair's second element may be null.
                    ColorSpec color = (ColorSpec) this.capturedValue;
                    ResultChecks.throwOnFailure(result);
                    LabelIconRequest request = (LabelIconRequest) this.receiver;
                    IconStyleSource iconStyleSource = request.iconStyleSource;
                    String secondaryText = request.secondaryText;
                    BitmapIconDrawable secondaryIcon;
                    if (secondaryText != null) {
                        LetterIconDrawable letterIcon = new LetterIconDrawable(secondaryText, color, null, 52);
                        secondaryIcon = LauncherUtils.createIcon(((IconStyleSource) iconStyleSource).currentStyle(), letterIcon, null, false, 12);
                    } else {
                        secondaryIcon = null;
                    }
                    LetterIconDrawable primaryLetterIcon = LetterIconFactory.create(LetterIconDrawable.Companion, request.primaryText, color, request.iconOptions, 12);
                    BitmapIconDrawable primaryIcon = LauncherUtils.createIcon(((IconStyleSource) iconStyleSource).currentStyle(), primaryLetterIcon, null, false, 12);
                    return new ValuePair(primaryIcon, secondaryIcon);
                }
                case 15:
                    ResultChecks.throwOnFailure(result);
                    // Styles a solid colour swatch built from the captured colour's value.
                    return LauncherUtils.createIcon(((IconStyleSource) ((ColorIconHost) this.receiver).iconStyleSource).currentStyle(), new SolidColorIcon(((ColorSpec) this.capturedValue).value), null, false, 4);
                case 16: {
                    ResultChecks.throwOnFailure(result);
                    // Builds an IN query with one placeholder per element of the collection, runs
                    // it as a blocking read, and resolves the returned id and type rows into
                    // items.
                    CustomIconItemLoader loader = (CustomIconItemLoader) this.receiver;
                    CustomIconDao customIconDao = loader.customIconDao;
                    Collection collection = (Collection) this.capturedValue;
                    CustomIconDaoImpl customIconDaoImpl = (CustomIconDaoImpl) customIconDao;
                    StringBuilder sb = new StringBuilder("\n        SELECT item_id AS id, item_type AS type FROM CustomIcon\n        WHERE source_ippn IN (");
                    // The placeholder count must equal collection.size() so every element handed
                    // to CollectionQueryBlock has a slot; three elements need three placeholders.
                    SqlUtils.appendPlaceholders(collection.size(), sb);
                    String queryStr = sb.append(")").append("\n").append("        ").toString();
                    List templates = (List) CollectionFactory.performBlocking(customIconDaoImpl.database, true, false, new CollectionQueryBlock(queryStr, collection, 0));
                    return ((ItemStoreImpl) loader.itemStore).resolveItems(templates, false);
                }
                case 17: {
                    // True only when the new state is a ReadyState and its version is not above
                    // the captured one. Versions 4 against 5 give true; 6 against 5 give false.
                    ResultChecks.throwOnFailure(result);
                    VersionedState state = (VersionedState) this.receiver;
                    return Boolean.valueOf(state instanceof ReadyState && state.version <= ((VersionedState) this.capturedValue).version);
                }
                case 18:
                    ResultChecks.throwOnFailure(result);
                    // The icon style source is fetched from the global Koin container on each run,
                    // and the captured drawable is styled with it.
                    return LauncherUtils.createIcon(((IconStyleSource) GlobalContext.INSTANCE.get().get(ClassRef.of(IconStyleSource.class), null, null)).currentStyle(), (Drawable) this.capturedValue, null, false, 12);
                case 19: {
                    OutputStream outputStream = (OutputStream) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    // Copies the captured file into the stream passed to invoke. The input is
                    // closed on both paths, by closeFinally on failure and by close after success.
                    // This body never closes outputStream.
                    FileInputStream inputStream = new FileInputStream((File) this.capturedValue);
                    try {
                        StreamCopier.copy(inputStream, outputStream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(inputStream, th);
                        }
                    }
                    inputStream.close();
                    return UnitValue.INSTANCE;
                }
                case 20:
                    ResultChecks.throwOnFailure(result);
                    // Wraps the snapshot taken for the captured request in a SnapshotResult.
                    return new SnapshotResult(StateSnapshotter.snapshot((StateSnapshotter) this.receiver, (SnapshotRequest) this.capturedValue));
                case 21:
                    ResultChecks.throwOnFailure(result);
                    // Runs the owner's task for the captured argument with false, null and 4, and
                    // returns its value unchanged.
                    return TaskRunner.execute((TaskOwner) this.receiver, (TaskArgument) this.capturedValue, false, null, 4);
                case 22: {
                    // Here the receiver is the CoroutineScope passed to invoke. The ripple job is
                    // launched as that scope's child, so cancelling the scope cancels the
                    // animation.
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    View view = (View) this.capturedValue;
                    // The ripple size comes from the apply_fab_ripple_size dimension resource of
                    // the view's own context. It is passed to RippleAnimationTask along with 750L,
                    // and the job runs on UiDispatcher.
                    float rippleSize = DimenCompat.getDimension(view.getContext(), R.dimen.apply_fab_ripple_size);
                    CoroutineBuilders.launch(scope, UiDispatcher.INSTANCE, 0, new RippleAnimationTask(view, rippleSize, 750L, 2, null), 2);
                    return UnitValue.INSTANCE;
                }
                case 23:
                    // Stores the value resolved from the captured context on the task object. The
                    // caller receives only Unit.
                    ResultChecks.throwOnFailure(result);
                    ((ContextValueTask) this.receiver).resolvedValue = ContextValues.resolve((Context) this.capturedValue);
                    return UnitValue.INSTANCE;
                case 24: {
                    // The new font configuration arrives as the invoke argument. It is logged,
                    // then written into the holder's settings state through SettingsUpdater with
                    // code 3.
                    ThemeFontConfiguration fontConfiguration = (ThemeFontConfiguration) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    MutableSettingsState state = (MutableSettingsState) (SettingsState) ((FontSettingsHolder) this.capturedValue).state;
                    Logs.LOGGER.log("Setting font configuration: " + fontConfiguration);
                    state.update(new SettingsUpdater(3, fontConfiguration));
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    // Logs the change twice, once as detected and once as applied, then writes the
                    // text colour into the settings state through SettingsUpdater with code 6.
                    TextColor textColor = (TextColor) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    AppLogger logger = Logs.LOGGER;
                    logger.log("External text color change detected: newTextColor=" + textColor);
                    MutableSettingsState state = (MutableSettingsState) (SettingsState) ((TextColorSettingsHolder) this.capturedValue).state;
                    logger.log("Setting text color: " + textColor);
                    state.update(new SettingsUpdater(6, textColor));
                    return UnitValue.INSTANCE;
                }
                case 26: {
                    // Same flow as the text colour branch, but for the theme colour, using
                    // SettingsUpdater code 4.
                    ThemeColor themeColor = (ThemeColor) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    AppLogger logger = Logs.LOGGER;
                    logger.log("External theme color change detected: newThemeColor=" + themeColor);
                    MutableSettingsState state = (MutableSettingsState) (SettingsState) ((ThemeColorSettingsHolder) this.capturedValue).state;
                    logger.log("Setting theme color: " + themeColor);
                    state.update(new SettingsUpdater(4, themeColor));
                    return UnitValue.INSTANCE;
                }
                case 27: {
                    ResultChecks.throwOnFailure(result);
                    // Writes a full backup to the captured stream. It stages backup_info.json, the
                    // database, preferences, fonts and user wallpapers in a directory, zips that
                    // directory into backup.zip in the cache, then streams the zip through a
                    // cipher into the output.
                    CipherConfig encryptionParams = new CipherConfig(2, false);
                    BackupManager backupManager = (BackupManager) this.receiver;
                    Database database = backupManager.database;
                    File backupDir = BackupManager.prepareStagingDir(backupManager);
                    File infoFile = new File(backupDir, "backup_info.json");
                    // The info file records the time the backup starts, encoded with the manager's
                    // Json and the BackupFileInfo serializer.
                    BackupFileInfo backupFileInfo = new BackupFileInfo(System.currentTimeMillis());
                    String infoJson = backupManager.json.encodeToString((KSerializer) BackupFileInfo.Companion.serializer(), backupFileInfo);
                    Charset charset = TextCharsets.DEFAULT;
                    FileOutputStream fileOutputStream = new FileOutputStream(infoFile);
                    try {
                        FileHelpers.writeText(fileOutputStream, infoJson, charset);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeFinally(fileOutputStream, th);
                        }
                    }
                    fileOutputStream.close();
                    try {
                        // The checkpoint runs before the database file is copied so the copy
                        // includes recent writes. An SQLException becomes a BackupException.
                        database.checkpointDao().checkpoint();
                    } catch (SQLException e10) {
                        throw new BackupException(null, e10, 0, 5);
                    }
                    String databasePathName = database.getOpenHelper().getWritableDatabase().getPath();
                    // A null path leaves no file to copy, so the backup stops with
                    // IllegalStateException before anything else is copied.
                    if (databasePathName == null) {
                        throw new IllegalStateException("Database path is null");
                    }
                    File databasePath = new File(databasePathName);
                    BackupManager.copyFile(databasePath, new File(backupDir, "launcher.db"), false);
                    BackupManager.copyDatabaseExtras(backupManager, databasePath);
                    // The timestamp uses commit, which writes synchronously, rather than apply.
                    // The preferences.xml copied two lines later therefore already contains it.
                    SharedPreferences.Editor edit = backupManager.preferences.edit();
                    edit.putLong("dralalio.launcher.key.BACKUP_TIMESTAMP", System.currentTimeMillis());
                    edit.commit();
                    BackupManager.copyFile(BackupManager.getPreferencesFile(backupManager), new File(backupDir, "preferences.xml"), false);
                    File variantFontFile = backupManager.fontStore.getFontsDirectory();
                    // Fonts and user wallpapers are optional: a directory that does not exist is
                    // skipped rather than failing the backup.
                    if (variantFontFile.exists()) {
                        FileHelpers.copyDirectory(variantFontFile, new File(backupDir, "fonts"));
                    }
                    WallpaperStorage wallpaperStorage = backupManager.wallpaperStore;
                    File folder = new File(wallpaperStorage.context.getFilesDir(), "user_wallpapers");
                    if (folder.exists()) {
                        FileHelpers.copyDirectory(folder, new File(backupDir, "user_wallpapers"));
                    }
                    File backupFile = new File(backupManager.context.getCacheDir(), "backup.zip");
                    // deleteOnExit removes the file only when the virtual machine terminates
                    // normally. FileOutputStream overwrites any backup.zip left from an earlier
                    // run.
                    backupFile.deleteOnExit();
                    try {
                        // Failures while zipping become BackupException. ZipException is caught
                        // before IOException because it is a subtype of it.
                        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(backupFile));
                        try {
                            BackupManager.zipDirectory(backupDir, zipOutputStream, null);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(zipOutputStream, th);
                            }
                        }
                        // Closing the zip stream finishes the archive by writing its central
                        // directory. The file is a complete archive only after this line.
                        zipOutputStream.close();
                    } catch (ZipException e9) {
                        throw new BackupException(null, e9, 0, 5);
                    } catch (IOException e8) {
                        throw new BackupException(null, e8, 0, 5);
                    } catch (SecurityException e7) {
                        throw new BackupException(null, e7, 0, 5);
                    }
                    // The finished zip is read back and copied through a cipher stream built from
                    // encryptionParams on top of the captured output.
                    OutputStream outputStream2 = (OutputStream) this.capturedValue;
                    try {
                        FileInputStream inputStream2 = new FileInputStream(backupFile);
                        try {
                            CipherOutputStream encryptedCipherStream = BackupManager.openCipherStream(encryptionParams, outputStream2);
                            try {
                                StreamCopier.copy(inputStream2, encryptedCipherStream);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    Closeables.closeFinally(encryptedCipherStream, th);
                                }
                            }
                            // Closing a CipherOutputStream runs the cipher's final step, which
                            // emits any last block, and also closes the underlying outputStream2.
                            encryptedCipherStream.close();
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Closeables.closeFinally(inputStream2, th);
                            }
                        }
                        inputStream2.close();
                        return UnitValue.INSTANCE;
                    } catch (Exception e) {
                        // Only security and I/O failures are reported as backup errors.
                        if (e instanceof GeneralSecurityException || e instanceof IOException) {
                            throw new BackupException(null, e, 0, 5);
                        }
                        // Exceptions that are neither security nor I/O failures, such as runtime
                        // exceptions, propagate unchanged.
                        throw e;
                    }
                }
                case 28: {
                    // Writes the captured bitmap as PNG to the stream passed to invoke. PNG is
                    // lossless, so the quality of 100 has no effect. compress's boolean result is
                    // not checked, and the stream stays open.
                    OutputStream outputStream3 = (OutputStream) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    ((Bitmap) this.capturedValue).compress(Bitmap.CompressFormat.PNG, 100, outputStream3);
                    return UnitValue.INSTANCE;
                }
                default: {
                    // Moves the controller between numbered states. Advance goes from 3 to 4 and
                    // from 6 to 5. Revert goes from 5 or 4 to 6. Finish in state 5 either goes to
                    // 7 at once or, when delayEnabled is set, starts the timer with duration
                    // 18000. Any other pair of event and state leaves the state unchanged.
                    TransitionEvent event = (TransitionEvent) this.receiver;
                    ResultChecks.throwOnFailure(result);
                    TransitionController controller = (TransitionController) this.capturedValue;
                    // lastEvent is recorded for every event, including events that change no
                    // state.
                    controller.lastEvent = event;
                    // Intrinsics.areEqual compares with equals and handles null, so a null event
                    // matches none of the branches.
                    if (Intrinsics.areEqual(event, AdvanceEvent.INSTANCE) && controller.state == 3) {
                        controller.setState(4);
                    } else if (Intrinsics.areEqual(event, AdvanceEvent.INSTANCE) && controller.state == 6) {
                        controller.setState(5);
                    } else if (Intrinsics.areEqual(event, RevertEvent.INSTANCE) && (controller.state == 5 || controller.state == 4)) {
                        controller.setState(6);
                    } else if (Intrinsics.areEqual(event, FinishEvent.INSTANCE)) {
                        int currentState = controller.state;
                        if (currentState == 5) {
                            if (!controller.delayEnabled) {
                                controller.setState(7);
                            } else {
                                TransitionTimer delayedTask = controller.timer;
                                // The duration is set on the timeout before start, so this run
                                // uses 18000 whatever value the timer held before.
                                delayedTask.timeout.setDuration(18000L);
                                delayedTask.start();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing through sneakyThrow lets checked exceptions such
            // as IOException or GeneralSecurityException leave invokeSuspend without being
            // wrapped, although its signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes a new instance with the same label, bound to completion. For labels 17, 19, 22, 24,
     * 25, 26, 28 and the default, the value becomes the receiver. For the others the value is
     * ignored and the stored receiver and captured value are reused, and their casts fail early on
     * a wrong type.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return switch (this.label) {
            case 0 -> new LauncherTaskLambda2((AddItemActivity) this.receiver, (PinnedShortcut) this.capturedValue, completion, 0);
            case 1 -> new LauncherTaskLambda2((AddItemActivity) this.receiver, (AppWidgetProviderInfo) this.capturedValue, completion, 1);
            case 2 -> new LauncherTaskLambda2((AppStateRepository) this.receiver, (AppEntry) this.capturedValue, completion, 2);
            case 3 -> new LauncherTaskLambda2((AppStateRepository) this.receiver, (ItemQuery) this.capturedValue, completion, 3);
            case 4 ->
                    new LauncherTaskLambda2((ItemActionHost) this.receiver, (ItemAction) this.capturedValue, completion, 4);
            case 5 ->
                    new LauncherTaskLambda2((IconRequestHost) this.receiver, (Drawable) this.capturedValue, completion, 5);
            case 6 ->
                    new LauncherTaskLambda2((IconRequestHost) this.receiver, (IconSelection) this.capturedValue, completion, 6);
            case 7 ->
                    new LauncherTaskLambda2((CountQueryDao) this.receiver, (String) this.capturedValue, completion, 7);
            case 8 ->
                    new LauncherTaskLambda2((WallpaperStore) this.receiver, (String) this.capturedValue, completion, 8);
            case 9 ->
                    new LauncherTaskLambda2((CustomIconRemover) this.receiver, (String) this.capturedValue, completion, 9);
            case 10 ->
                    new LauncherTaskLambda2((ProgressTracker) this.receiver, (List) this.capturedValue, completion, 10);
            case 11 ->
                    new LauncherTaskLambda2((Context) this.receiver, (ImportRequest) this.capturedValue, completion, 11);
            case 12 ->
                    new LauncherTaskLambda2((ContactSearch) this.receiver, (String) this.capturedValue, completion, 12);
            case 13 ->
                    new LauncherTaskLambda2((ContactItem) this.receiver, (Context) this.capturedValue, completion, 13);
            case 14 ->
                    new LauncherTaskLambda2((LabelIconRequest) this.receiver, (ColorSpec) this.capturedValue, completion, 14);
            case 15 ->
                    new LauncherTaskLambda2((ColorIconHost) this.receiver, (ColorSpec) this.capturedValue, completion, 15);
            case 16 ->
                    new LauncherTaskLambda2((CustomIconItemLoader) this.receiver, (Collection) this.capturedValue, completion, 16);
            case 17 -> {
                // capturedValue is kept, and value, the state given to this call, becomes the
                // receiver that the body compares with it.
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((VersionedState) this.capturedValue, completion, 17);
                lambda.receiver = value;
                yield lambda;
            }
            case 18 ->
                    new LauncherTaskLambda2((ServiceIconHost) this.receiver, (Drawable) this.capturedValue, completion, 18);
            case 19 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((File) this.capturedValue, completion, 19);
                lambda.receiver = value;
                yield lambda;
            }
            case 20 ->
                    new LauncherTaskLambda2((StateSnapshotter) this.receiver, (SnapshotRequest) this.capturedValue, completion, 20);
            case 21 ->
                    new LauncherTaskLambda2((TaskOwner) this.receiver, (TaskArgument) this.capturedValue, completion, 21);
            case 22 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((View) this.capturedValue, completion, 22);
                lambda.receiver = value;
                yield lambda;
            }
            case 23 ->
                    new LauncherTaskLambda2((ContextValueTask) this.receiver, (Context) this.capturedValue, completion, 23);
            case 24 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((FontSettingsHolder) this.capturedValue, completion, 24);
                lambda.receiver = value;
                yield lambda;
            }
            case 25 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((TextColorSettingsHolder) this.capturedValue, completion, 25);
                lambda.receiver = value;
                yield lambda;
            }
            case 26 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((ThemeColorSettingsHolder) this.capturedValue, completion, 26);
                lambda.receiver = value;
                yield lambda;
            }
            case 27 ->
                    new LauncherTaskLambda2((BackupManager) this.receiver, (OutputStream) this.capturedValue, completion, 27);
            case 28 -> {
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((Bitmap) this.capturedValue, completion, 28);
                lambda.receiver = value;
                yield lambda;
            }
            default -> {
                // The default branch always builds label 29, so copies made for the transition
                // handler keep a label that every switch sends to its default.
                LauncherTaskLambda2 lambda = new LauncherTaskLambda2((TransitionController) this.capturedValue, completion, 29);
                lambda.receiver = value;
                yield lambda;
            }
        };
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
