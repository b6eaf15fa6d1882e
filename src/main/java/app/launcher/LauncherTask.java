/*
 * Runs twenty small coroutine bodies, numbered 0 to 19, that serve a launcher: settings updates,
 * database lookups, theme colour and theme-file import, wallpaper loading, cropping and cleanup,
 * font import, geocoding and widget previews. A caller builds a prototype with a receiver, an
 * argument and an index. The coroutine machinery calls invoke(p1, p2), which uses create to copy
 * the prototype onto a new continuation and then runs invokeSuspend. invokeSuspend switches on the
 * same index to pick the body. Bodies 6 and 13 take their receiver from the first invoke argument,
 * not from the prototype. A separate constructor and the no-argument invoke() run a
 * fragment-transition prepare step synchronously, without any of the coroutine bodies.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.view.ViewGroup;

import dralalio.launcher.backup.widgets.WidgetBackup;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.WallpaperThemeManager;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;
import b.LauncherSuspendLambda3;
import common.CallResponse;
import dralalio.launcher.theming.sharing.ThemeShareService;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.ThemeSharingException;
import dralalio.launcher.usage.survey.SurveyManager;
import dralalio.launcher.util.io.LimitedInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * A single class carries many coroutine bodies. stateIndex selects the body, receiver is the
 * object the body acts on, and capturedArg is its input. The three switches must agree on the
 * meaning of each index.
 * The constructor that takes a LauncherState builds a fragment-transition prepare task instead:
 * call() runs it, and its stateIndex -1 selects no coroutine body.
 */
public final class LauncherTask extends SuspendLambda implements SuspendFunction2, Function0<Object> {
   /**
    * Fixed at construction. create copies it into each new task, so a task's index never changes
    * between invoke, create and invokeSuspend.
    */
   public final int stateIndex;
   public final Object capturedArg;
   /**
    * Left non-final because create assigns it after construction for bodies 6 and 13, where it
    * holds the invoke argument (a CoroutineScope or a WallpaperTypeUpdate).
    */
   public Object receiver;
   /**
    * host, container, tag and resultHolder are set only by the transition constructor and read
    * only by the no-argument invoke().
    */
   public LauncherState host;
   public ViewGroup container;
   public Object tag;
   public ListenerViewRef resultHolder;

   /**
    * Used by create for bodies 6 and 13; receiver stays null until create fills it from the invoke
    * argument.
    */
   public LauncherTask(Object capturedArg, Continuation completion, int stateIndex) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.capturedArg = capturedArg;
   }

   /**
    * Arity 2 matches invoke(p1, p2); the receiver and argument are fixed here and carried into
    * every copy made by create.
    */
   public LauncherTask(Object receiver, Object capturedArg, Continuation completion, int stateIndex) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.receiver = receiver;
      this.capturedArg = capturedArg;
   }

   /**
    * Arity 0 and a null completion, because this task is run directly through invoke() rather than
    * resumed as a continuation.
    */
   public LauncherTask(LauncherState launcherState, ViewGroup transitionsContainer, Object tag, ListenerViewRef resultHolder) {
      super(0, null);
      this.stateIndex = -1;
      this.capturedArg = null;
      this.host = launcherState;
      this.container = transitionsContainer;
      this.tag = tag;
      this.resultHolder = resultHolder;
   }

   @Override
   public final Object invoke() {
      // Only the log level checks remain; their results are unused.
      FragmentLogging.isLoggable(2);
      LauncherState launcherState = this.host;
      // prepare's result is stored on the shared host, so later readers of host.result see this
      // call's outcome even when it is null.
      launcherState.result = launcherState.taskRunner.prepare(this.container, this.tag);
      // A null prepare result marks the host as skipped and leaves resultHolder.task untouched, so
      // no DeferredTask exists for this transition.
      if (this.host.result == null) {
         FragmentLogging.isLoggable(2);
         this.host.skipped = true;
         return UnitValue.INSTANCE;
      }
      // The DeferredTask captures the same host, tag and container that prepare used, so the
      // deferred work acts on the prepared result.
      this.resultHolder.task = new DeferredTask(this.host, this.tag, this.container);
      if (FragmentLogging.isLoggable(2)) {
         Objects.toString(this.host.fromState);
         Objects.toString(this.host.toState);
      }
      return UnitValue.INSTANCE;
   }

   /**
    * Body 12: turns the view's visible area into a crop of the source bitmap. It inverts the
    * view's transform and maps viewBounds back into bitmap coordinates. For example, a matrix that
    * scales by 2 with bounds (0,0,100,100) inverts to a scale of 0.5, gives the rect (0,0,50,50),
    * and yields a 50x50 crop. If the rounded rectangle reaches past the bitmap edges,
    * Bitmap.createBitmap throws IllegalArgumentException.
    */
   private final Object cropBitmap(Object arg) {
      ResultKt.throwOnFailure(arg);
      Matrix inverseMatrix = new Matrix();
      WallpaperCropView view = (WallpaperCropView)this.receiver;
      // invert returns false for a singular matrix, such as one with a zero scale, and no crop
      // rectangle can be derived then.
      if (!view.matrix.invert(inverseMatrix)) {
         throw new IllegalStateException("transformation matrix is not invertible");
      } else {
         RectF cropRect = new RectF();
         inverseMatrix.mapRect(cropRect, view.viewBounds);
         return Bitmap.createBitmap(
            (Bitmap)this.capturedArg,
            ImageUtils.roundToInt(cropRect.left),
            ImageUtils.roundToInt(cropRect.top),
            ImageUtils.roundToInt(cropRect.width()),
            ImageUtils.roundToInt(cropRect.height())
         );
      }
   }

   /**
    * Body 7: deletes every regular file in the directory held by wallpaperColorsState whose name
    * is not in the kept set. Subdirectories are left alone, and the result of each delete is
    * ignored. For example, with kept names {"a.png"} and files a.png and b.png, only b.png is
    * removed.
    */
   private final Object deleteUnlistedFiles(Object arg) {
      UnitValue unit = UnitValue.INSTANCE;
      ResultKt.throwOnFailure(arg);
      try {
         File[] files = ((File)((WallpaperThemeManager)this.receiver).wallpaperColorsState.getValue()).listFiles();
         // listFiles returns null when the path is not a readable directory. The body then returns
         // null instead of Unit, which lets a caller tell "nothing listed" apart from a completed
         // pass.
         if (files != null) {
            Set keptNames = (Set)this.capturedArg;
            for (File file : files) {
               if (file.isFile() && !keptNames.contains(file.getName())) {
                  file.delete();
               }
            }
            return unit;
         }
         return null;
      } catch (SecurityException e) {
         ErrorLogger.log(e);
         return unit;
      }
   }

   /**
    * Body 10: hands the string argument to the importer's font file lookup and returns whatever
    * that lookup returns.
    */
   private final Object lookupByKey(Object arg) {
      ResultKt.throwOnFailure(arg);
      return ((FontImporter)this.receiver).findFontFile((String)this.capturedArg);
   }

   /**
    * Body 18: looks up the pending app's entries for its user and takes the first one's label. It
    * returns "" when there is no entry or no label, so the result is never null.
    */
   private final Object fetchAddressLabel(Object arg) {
      ResultKt.throwOnFailure(arg);
      AppContext context = ((WidgetBackup)this.receiver).appContext;
      PackageUser user = ((PendingApp)this.capturedArg).user;
      AppInfo appInfo = (GameAppInfo)CollectionUtils.firstOrNull(
         ((AppContextImpl)context).getAppInfo(user, false)
      );
      String label;
      if (appInfo != null) {
         label = appInfo.label == null ? null : appInfo.label.toString();
      } else {
         label = null;
      }

      if (label == null) {
         label = "";
      }

      return label;
   }

   /**
    * Body 6: the receiver here is the CoroutineScope passed to invoke, set by create. It starts
    * one async child per app of the home fragment, each running LauncherSuspendLambda3 with index
    * 24. It returns the Deferred list in app order without awaiting any of them, so the caller
    * decides when to await.
    */
   private final Object mapToAsyncList(Object obj) {
      CoroutineScope coroutineScope = (CoroutineScope)this.receiver;
      ResultKt.throwOnFailure(obj);
      AppListCompanion appListCompanion = AppList.Companion;
      ThemesActivity themesActivity = (ThemesActivity)this.capturedArg;
      ThemesActivityCompanion themesActivityCompanion = ThemesActivity.Companion;
      HomeFragment homeFragment = themesActivity.getVisibilityRegistry().homeFragment;
      if (homeFragment == null) {
         homeFragment = null;
      }

      appListCompanion.getClass();
      Iterable appInfoList = AppListCompanion.getAppsFor(homeFragment);
      // The list is sized from the app collection when its size is known, or 10 otherwise.
      ArrayList deferredList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(appInfoList, 10));
      Iterator iterator = appInfoList.iterator();

      while(iterator.hasNext()) {
         AppInfo appInfo = (AppInfo)iterator.next();
         deferredList.add(
            CoroutineBuilders.async(
               coroutineScope, null, 0, new LauncherSuspendLambda3(appInfo, themesActivity, null, 24), 3
            )
         );
      }

      return deferredList;
   }

   /**
    * Body 9: records the survey mark for the given package user and returns the store's result
    * unchanged.
    */
   private final Object recordSurvey(Object arg) {
      ResultKt.throwOnFailure(arg);
      return ((SurveyManager)this.receiver).store.markSurveyed((PackageUser)this.capturedArg);
   }

   /**
    * Body 15: resolves the given coordinate pair through the host's model loader.
    */
   private final Object loadWallpaperData(Object arg) {
      ResultKt.throwOnFailure(arg);
      ModelLoader loader = ((LocationHost)this.receiver).loader;
      CoordinatePair coords = (CoordinatePair)this.capturedArg;
      return ((LauncherModelLoader)loader).lookupCoordinates(coords);
   }

   /**
    * Body 17: wraps the Location in a CoordinatePair before the same loader lookup that bodies 14
    * and 15 use.
    */
   private final Object resolveLocation(Object arg) {
      ResultKt.throwOnFailure(arg);
      ModelLoader loader = ((LocationHost)this.receiver).loader;
      CoordinatePair coords = new CoordinatePair((Location)this.capturedArg);
      return ((LauncherModelLoader)loader).lookupCoordinates(coords);
   }

   /**
    * Body 14: the same lookup as body 15, but through an AppHost's loader instead of a
    * LocationHost's.
    */
   private final Object loadLocationAddress(Object arg) {
      ResultKt.throwOnFailure(arg);
      ModelLoader loader = ((AppHost)this.receiver).loader;
      CoordinatePair coords = (CoordinatePair)this.capturedArg;
      return ((LauncherModelLoader)loader).lookupCoordinates(coords);
   }

   /**
    * Body 13: the receiver is the WallpaperTypeUpdate passed to invoke. With analytics on, it maps
    * the wallpaper source to a type label and logs and stores it only when it differs from the
    * stored value. For example, stored "User" and a ThemeWallpaper source log "Theme" once and
    * store it; a repeat with the same source logs nothing. With analytics off, it clears the
    * stored value, so the next enabled run logs again.
    */
   private final Object updateWallpaperType(Object arg) {
      WallpaperTypeUpdate stateHost = (WallpaperTypeUpdate)this.receiver;
      ResultKt.throwOnFailure(arg);
      WallpaperSettings settings = (WallpaperSettings)this.capturedArg;
      BooleanPreference typeStore = settings.wallpaperType;
      Object source = stateHost.source;
      String value;
      if (((ConsentManager)settings.consentManager).isAnalyticsEnabled()) {
         // The instanceof checks run in this order, so a source matching more than one type gets
         // the first label that matches.
         if (source instanceof CustomWallpaper) {
            value = "External";
         } else if (source instanceof ImageData) {
            value = "User";
         } else if (source instanceof ThemeWallpaper) {
            value = "Theme";
         } else {
            // Any other source type throws NoWhenBranchMatchedException, and nothing is logged or
            // stored.
            if (!(source instanceof CollectionWallpaper)) {
               throw new NoWhenBranchMatchedException();
            }

            value = "WallpaperCollection";
         }

         KProperty property = WallpaperSettings.delegatedProperties[0];
         if (!Intrinsics.areEqual((String)typeStore.get(), value)) {
            ((AnalyticsLogger)settings.analytics).log("WallpaperType", value);
            property = WallpaperSettings.delegatedProperties[0];
            typeStore.set(value);
         }
      } else {
         KProperty property = WallpaperSettings.delegatedProperties[0];
         if ((String)typeStore.get() != null) {
            property = WallpaperSettings.delegatedProperties[0];
            typeStore.set(null);
         }
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Body 11: imports a font from a picked URI. It gets the display name and size, accepts only
    * names that equal their own last path segment, so "../x.ttf" or "a/b.ttf" is refused, and
    * passes an opened stream to importFontFile. Any refusal or failure to open returns null
    * instead of throwing.
    */
   private final Object readThemeFromUri(Object arg) {
      ResultKt.throwOnFailure(arg);
      FontImporter importer = (FontImporter)this.receiver;
      Context context = importer.context;
      Uri pickedUri = (Uri)this.capturedArg;
      FileInfo fileInfo = CompatSupport.getFileInfo(context, pickedUri);
      // getFileInfo may return null for an unresolvable URI, and that path also ends in null.
      if (fileInfo != null) {
         String name = (String)fileInfo.name;
         // Only plain file names (no path parts) up to 15 MB are accepted
         if (name != null && name.equals(new File(name).getName()) && fileInfo.size <= 15000000L) {
            InputStream input = null;

            try {
               input = context.getContentResolver().openInputStream(pickedUri);
            } catch (FileNotFoundException | SecurityException e) {
            }

            return input != null ? FontImporter.importFontFile(importer, input, name) : null;
         }
      }

      return null;
   }

   /**
    * Body 8: builds an icon result for the drawable from the host's icon cache and turns it into a
    * bitmap.
    */
   private final Object createDrawableIcon(Object arg) {
      ResultKt.throwOnFailure(arg);

      return ImageUtils.createIconBitmap(
         HashUtil.createIconResult(
            ((IconLoader2)((IconHost)this.receiver).iconLoader).getCache(), (Drawable)this.capturedArg, null, false, 14
         ),
         0,
         3
      );
   }

   /**
    * Body 16: geocodes a free-text query into at most 3 candidates. It keeps those with both
    * latitude and longitude and a non-empty formatted label, and returns the first as an
    * AddressResult with float coordinates. A null result list or no surviving candidate gives
    * null. Geocoder.getFromLocationName throws IOException when the lookup service fails, and that
    * escapes this body.
    */
   private final Object geocodeAddress(Object arg) throws IOException {
      ResultKt.throwOnFailure(arg);
      ModelLoader loader = ((LocationHost)this.receiver).loader;
      String query = (String)this.capturedArg;
      LauncherModelLoader launcherLoader = (LauncherModelLoader)loader;
      launcherLoader.getClass();

      List results = new Geocoder(launcherLoader.context, Locale.getDefault()).getFromLocationName(query, 3);
      List filtered;
      if (results != null) {
         filtered = new ArrayList();

         for(Object element : results) {
            Address addr = (Address)element;
            if (addr.hasLatitude() && addr.hasLongitude()) {
               String label = Property2.formatLabel(addr);
               if (label != null && label.length() != 0) {
                  filtered.add(element);
               }
            }
         }
      } else {
         filtered = null;
      }

      Address address = (Address)CollectionUtils.firstOrNull(filtered == null ? EmptyList.INSTANCE : filtered);
      if (address == null) {
         return null;
      } else {
         // The double coordinates are narrowed to float here, so precision below about seven
         // significant digits is lost.
         return new AddressResult(new CoordinatePair((float)address.getLatitude(), (float)address.getLongitude()), address);
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Every case copies this task through create and runs the copy with Unit. Cases 2, 3 and 13
      // discard the body's value and return Unit; the rest return the body's value. The default
      // case covers index 19 and any index outside 0 to 18.
      switch (this.stateIndex) {
         case 0 -> {
            // For most indices create ignores p1; only index 6 keeps this scope as its receiver.
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 1 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 2 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            LauncherTask task = (LauncherTask)this.create(scope, (Continuation)p2);
            UnitValue unit = UnitValue.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 3 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            LauncherTask task = (LauncherTask)this.create(scope, (Continuation)p2);
            UnitValue unit = UnitValue.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 4 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 5 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 6 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 7 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 8 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 9 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 10 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 11 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 12 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 13 -> {
            // For index 13 the first argument is the WallpaperTypeUpdate that becomes the
            // receiver, not a CoroutineScope.
            WallpaperTypeUpdate stateHost = (WallpaperTypeUpdate)p1;
            LauncherTask task = (LauncherTask)this.create(stateHost, (Continuation)p2);
            UnitValue unit = UnitValue.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         case 14 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 15 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 16 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 17 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         case 18 -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
         default -> {
            CoroutineScope scope = (CoroutineScope)p1;
            return ((LauncherTask)this.create(scope, (Continuation)p2)).invokeSuspend(UnitValue.INSTANCE);
         }
      }
   }

   // Runs the body selected by stateIndex
   @Override
   public final Object invokeSuspend(Object obj) {
      // Everything runs inside one try so that checked exceptions, such as IOException from stream
      // opening or geocoding, can pass out unchanged through sneakyThrow.
      try {
         switch (this.stateIndex) {
            case 0 -> {
               // Each body first rethrows a failed Result passed in as obj, so a failed resume
               // never runs the body.
               ResultKt.throwOnFailure(obj);
               PreferenceHolder preferenceHolder = (PreferenceHolder)this.receiver;
               LockableItem lockableItem = (LockableItem)this.capturedArg;
               // Body 0: passes the lockable item to the settings model's update with a null
               // second argument and returns its result.
               return ((SettingsScreenModel)preferenceHolder.store).updateItem(lockableItem, null);
            }
            // Body 1: runs a scalar query keyed by the package name and returns the number as a
            // Long. An SQLException is logged and turned into null, so callers must handle a null
            // row id.
            case 1 -> {
               ResultKt.throwOnFailure(obj);
               CategoryManager categoryManager = (CategoryManager)this.receiver;
               String packageName = (String)this.capturedArg;

               Long rowId;
               try {
                  long value = ((Number)CollectionFactory.executeScalar(
                        categoryManager.database.connection,
                        true,
                        false,
                        new QueryTask(packageName, 1)
                     ))
                     .longValue();
                  rowId = new Long(value);
               } catch (SQLException e) {
                  ErrorLogger.log(e);
                  rowId = null;
               }

               return rowId;
            }
            case 2 -> {
               ResultKt.throwOnFailure(obj);
               SingularSessionSender sessionSender = (SingularSessionSender)this.receiver;
               // Body 2: dispatches the call response on the sender's dispatcher. invoke discards
               // any value for this index.
               DispatchUtils.dispatch(
                  sessionSender.dispatcher, (CallResponse)this.capturedArg, new Sdk24Helper(18)
               );
               return UnitValue.INSTANCE;
            }
            // Body 3: a ThemeSource2 request clears the override by passing 0, and a ColorRequest
            // passes its colour. Any other request type throws before the manager is touched.
            case 3 -> {
               ResultKt.throwOnFailure(obj);
               ThemeDefinitionSource definitionSource = (ThemeDefinitionSource)this.receiver;
               ThemeRequest themeRequest = (ThemeRequest)this.capturedArg;
               int themeId;
               if (themeRequest instanceof ThemeSource2) {
                  themeId = 0;
               } else {
                  if (!(themeRequest instanceof ColorRequest)) {
                     throw new NoWhenBranchMatchedException();
                  }

                  themeId = ((ColorRequest)themeRequest).color;
               }

               ((WallpaperThemeManager)definitionSource.notifications).setThemeColorOverride(themeId, false);
               return UnitValue.INSTANCE;
            }
            // Body 4: opens the URI twice, because decodeStream consumes the first stream. The
            // second pass reads the image metadata from the start. Both are then passed to
            // prepareWallpaperBitmap.
            case 4 -> {
               ResultKt.throwOnFailure(obj);
               WallpaperRepository wallpaperRepository = (WallpaperRepository)this.receiver;
               ContentResolver resolver = wallpaperRepository.launcherApplication.getContentResolver();
               Uri uri = ((WallpaperSource2)this.capturedArg).uri;
               InputStream bitmapInput = resolver.openInputStream(uri);
               // ContentResolver.openInputStream can return null; that case becomes
               // IllegalArgumentException instead of a later NullPointerException.
               if (bitmapInput == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               Bitmap origBm;
               try {
                  origBm = BitmapFactory.decodeStream(bitmapInput);
                  if (origBm == null) {
                     throw new IllegalArgumentException("failed to decode bitmap");
                  }
               } catch (Throwable e) {
                  // On any failure the stream is closed with the failure attached by closeFinally,
                  // and the original throwable still propagates. On success it is closed
                  // explicitly just below.
                  try {
                     throw e;
                  } finally {
                     ActivityScopeProvider.closeFinally(bitmapInput, e);
                  }
               }

               bitmapInput.close();
               InputStream metadataInput = resolver.openInputStream(uri);
               if (metadataInput == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               ImageMetadata metadata;
               try {
                  metadata = new ImageMetadata(metadataInput);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     ActivityScopeProvider.closeFinally(metadataInput, e);
                  }
               }

               metadataInput.close();
               return WallpaperRepository.prepareWallpaperBitmap(wallpaperRepository, origBm, metadata);
            }
            // Body 5: imports a shared theme file. Every expected failure becomes an ImportFailure
            // wrapped in ResultHolder3 rather than an exception. The labeled block lets each early
            // failure skip the remaining steps and still reach the stream close after the try.
            case 5 -> {
               ResultKt.throwOnFailure(obj);
               ThemeShareService themeShareService = (ThemeShareService)this.receiver;
               Uri uri = (Uri)this.capturedArg;
               InputStream input = null;
               Object result;

               try {
                  readTheme: {
                     // When MAGIC is null the import fails at once, before any stream is opened,
                     // so the close below is skipped because input is still null.
                     if (ThemeShareService.MAGIC == null) { result = new ImportFailure(new ThemeSharingException.Error("Theme files can't be read: their format is withheld from this build", null)); break readTheme; }
                     input = themeShareService.context.getContentResolver().openInputStream(uri);
                     if (input == null) {
                        result = new ImportFailure(new ThemeSharingException.Error("Failed to read file", null));
                        break readTheme;
                     }

                     ThemeFileInputStream themeInput = new ThemeFileInputStream(
                        input instanceof BufferedInputStream ? (BufferedInputStream)input : new BufferedInputStream(input, 8192)
                     );
                     KeyCheck keyCheck = new KeyCheck(3, false);
                     // 8-byte header: 4 magic bytes followed by the format version
                     byte[] header = new byte[8];
                     // A file shorter than a full read here surfaces as EOFException, which the
                     // catch maps to the invalid-file message.
                     ReadUtils.readFully(themeInput, header);
                     // Only the first four header bytes are compared; the first mismatch ends the
                     // import.
                     for (int i = 0; i < 4; i++) {
                        if (header[i] != ThemeShareService.MAGIC[i]) {
                           result = new ImportFailure(new ThemeSharingException.Error("Not a valid Niagara theme file", null));
                           break readTheme;
                        }
                     }

                     // Byte 4 must equal 1. Bytes 5 to 7 are not checked here, but they are part
                     // of the authenticated header, so changing them makes decryption fail.
                     if (header[4] != 1) {
                        result = new ImportFailure(new ThemeSharingException.Error("Unsupported theme file version", null));
                        break readTheme;
                     }

                     // 12-byte GCM nonce, then the AES-GCM ciphertext; the header is authenticated as AAD
                     byte[] nonce = new byte[12];
                     ReadUtils.readFully(themeInput, nonce);
                     ByteArrayOutputStream cipherOutput = new ByteArrayOutputStream();
                     // Everything after the nonce is buffered in memory as ciphertext, including
                     // the 16-byte authentication tag implied by the 128-bit tag length. A very
                     // large file can therefore end in the OutOfMemoryError catch.
                     CopyUtils.copyTo(themeInput, cipherOutput);
                     byte[] cipherText = cipherOutput.toByteArray();
                     Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                     GCMParameterSpec spec = new GCMParameterSpec(128, nonce);
                     byte[] key = new byte[32];
                     if (keyCheck.equals(key)) {
                        throw new IllegalStateException("Unsupported operation");
                     }

                     cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), spec);
                     // The header has to be supplied as associated data before doFinal, which
                     // verifies the tag over header and ciphertext together and throws
                     // AEADBadTagException on any mismatch.
                     cipher.updateAAD(header);
                     byte[] plainText = cipher.doFinal(cipherText);
                     ThemeFormat format = themeShareService.format;
                     // The decrypted bytes are decoded with the SharedTheme serializer; malformed
                     // content raises SerializationException, which becomes a parse failure
                     // carrying its message.
                     result = format.decodeFromByteArray((KSerializer)SharedTheme.Companion.serializer(), plainText);
                  }
               } catch (LimitedInputStream.LimitExceededException e) {
                  result = new ImportFailure(new ThemeSharingException.FileTooLarge());
               } catch (GeneralSecurityException e) {
                  result = new ImportFailure(
                     new ThemeSharingException.Error(
                        "Failed to read theme file \u2014 the file may be corrupted or was not created by Niagara Launcher",
                        e
                     )
                  );
               } catch (EOFException e) {
                  result = new ImportFailure(new ThemeSharingException.Error("Not a valid Niagara theme file", e));
               } catch (IOException e) {
                  result = new ImportFailure(new ThemeSharingException.Error("Failed to read theme file", e));
               } catch (SerializationException e) {
                  result = new ImportFailure(
                     new ThemeSharingException.Error("Failed to parse theme file: " + e.getMessage(), e)
                  );
               } catch (OutOfMemoryError e) {
                  result = new ImportFailure(new ThemeSharingException.Error("Failed to read theme file", e));
               } catch (Throwable e) {
                  if (input != null) {
                     input.close();
                  }

                  throw e;
               }

               if (input != null) {
                  input.close();
               }

               return new ResultHolder3(result);
            }
            case 6 -> {
               return mapToAsyncList(obj);
            }
            case 7 -> {
               return deleteUnlistedFiles(obj);
            }
            case 8 -> {
               return createDrawableIcon(obj);
            }
            case 9 -> {
               return recordSurvey(obj);
            }
            case 10 -> {
               return lookupByKey(obj);
            }
            case 11 -> {
               return readThemeFromUri(obj);
            }
            case 12 -> {
               return cropBitmap(obj);
            }
            case 13 -> {
               return updateWallpaperType(obj);
            }
            case 14 -> {
               return loadLocationAddress(obj);
            }
            case 15 -> {
               return loadWallpaperData(obj);
            }
            case 16 -> {
               return geocodeAddress(obj);
            }
            case 17 -> {
               return resolveLocation(obj);
            }
            case 18 -> {
               return fetchAddressLabel(obj);
            }
            // Body 19, also reached by any unknown index: loads the widget's preview image. If
            // there is none it falls back to the provider icon, built from the icon cache and
            // wrapped in a WidgetDrawable using the captured context. With neither it returns
            // null.
            default -> {
               ResultKt.throwOnFailure(obj);
               WidgetRequest widgetRequest = (WidgetRequest)this.receiver;
               AppWidgetProviderInfo widgetProviderInfo = widgetRequest.info;
               Context widgetContext = widgetRequest.context;
               Drawable drawable = widgetProviderInfo.loadPreviewImage(widgetContext, 0);
               if (drawable == null) {
                  Drawable defaultDrawable = widgetProviderInfo.loadIcon(widgetContext, 0);
                  if (defaultDrawable != null) {
                     Context context = (Context)this.capturedArg;
                     IconResult iconResult = HashUtil.createIconResult(
                        ((IconLoader2)widgetRequest.iconLoader).getCache(),
                        defaultDrawable,
                        widgetRequest.options.forceLoad,
                        false,
                        12
                     );
                     drawable = new WidgetDrawable(context, iconResult, widgetProviderInfo);
                  } else {
                     drawable = null;
                  }
               }

               return drawable;
            }
         }
      } catch (Throwable t) {
         // sneakyThrow throws the original throwable, so the return statement is never completed;
         // the throw keyword only satisfies the compiler's flow check.
         throw sneakyThrow(t);
      }
   }

   /**
    * Builds a fresh task with the same index, receiver and argument, bound to the new completion.
    * Indices 6 and 13 take their receiver from value, and every other index ignores value. The
    * default branch always produces index 19, so an unknown index becomes 19 in the copy.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.stateIndex) {
         case 0:
            return new LauncherTask((PreferenceHolder)this.receiver, (LockableItem)this.capturedArg, completion, 0);
         case 1:
            return new LauncherTask((CategoryManager)this.receiver, (String)this.capturedArg, completion, 1);
         case 2:
            return new LauncherTask((SingularSessionSender)this.receiver, (CallResponse)this.capturedArg, completion, 2);
         case 3:
            return new LauncherTask((ThemeDefinitionSource)this.receiver, (ThemeRequest)this.capturedArg, completion, 3);
         case 4:
            return new LauncherTask((WallpaperRepository)this.receiver, (WallpaperSource2)this.capturedArg, completion, 4);
         case 5:
            return new LauncherTask((ThemeShareService)this.receiver, (Uri)this.capturedArg, completion, 5);
         case 6: {
            LauncherTask task = new LauncherTask((ThemesActivity)this.capturedArg, completion, 6);
            task.receiver = value;
            return task;
         }
         case 7:
            return new LauncherTask((WallpaperThemeManager)this.receiver, (Set)this.capturedArg, completion, 7);
         case 8:
            return new LauncherTask((IconHost)this.receiver, (Drawable)this.capturedArg, completion, 8);
         case 9:
            return new LauncherTask((SurveyManager)this.receiver, (PackageUser)this.capturedArg, completion, 9);
         case 10:
            return new LauncherTask((FontImporter)this.receiver, (String)this.capturedArg, completion, 10);
         case 11:
            return new LauncherTask((FontImporter)this.receiver, (Uri)this.capturedArg, completion, 11);
         case 12:
            return new LauncherTask((WallpaperCropView)this.receiver, (Bitmap)this.capturedArg, completion, 12);
         case 13: {
            LauncherTask task = new LauncherTask((WallpaperSettings)this.capturedArg, completion, 13);
            task.receiver = value;
            return task;
         }
         case 14:
            return new LauncherTask((AppHost)this.receiver, (CoordinatePair)this.capturedArg, completion, 14);
         case 15:
            return new LauncherTask((LocationHost)this.receiver, (CoordinatePair)this.capturedArg, completion, 15);
         case 16:
            return new LauncherTask((LocationHost)this.receiver, (String)this.capturedArg, completion, 16);
         case 17:
            return new LauncherTask((LocationHost)this.receiver, (Location)this.capturedArg, completion, 17);
         case 18:
            return new LauncherTask((WidgetBackup)this.receiver, (PendingApp)this.capturedArg, completion, 18);
         default:
            return new LauncherTask((WidgetRequest)this.receiver, (Context)this.capturedArg, completion, 19);
      }
   }

   // Rethrows any throwable without having to declare checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time. The caller infers T as an unchecked
      // type, so the original throwable, checked or not, is rethrown unchanged without a throws
      // clause.
      throw (T)thrown;
   }
}
