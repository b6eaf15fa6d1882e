/*
 * Builds the launcher's dependency objects for a Koin scope: one Function2 class serves many
 * definitions, and the id given to the constructor picks which object invoke creates. invoke casts
 * its first argument to a Scope. For the chosen id it looks up each constructor argument by type
 * alone, with no qualifier and no parameters, and returns a new object. Several built types are
 * looked up again by other cases, such as AnalyticsController, MetricsReporter and SuspendBody, so
 * the cases link through the scope rather than calling each other.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.icon.IconShape;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * Instances differ only in factoryId and keep no other state. Every branch uses new, so each call
 * to invoke returns a fresh object, however often one instance is invoked.
 */
public final class ComponentFactory3 implements Function2 {
   /**
    * Chooses the branch of the switch: ids 0 to 28 map to named cases, and any other value, for
    * example 29 or -1, falls to the default branch.
    */
   public final int factoryId;

   public ComponentFactory3(int factoryId) {
      this.factoryId = factoryId;
   }

   /**
    * The scope passes itself as the first argument, and the cast below throws ClassCastException
    * for anything else. Java evaluates constructor arguments left to right, so the lookups run in
    * the listed order, and an exception from any get stops the case before its constructor runs.
    */
   @Override
   public final Object invoke(Object scopeObject, Object parameters) {
      Scope scope = (Scope)scopeObject;
      // Each id builds one dependency, resolving its constructor arguments from the scope.
      switch (this.factoryId) {
         // This is the only case that asks the scope for nothing, so no lookup can stop it from
         // being built.
         case 0:
            return new StandaloneComponent();
         // Builds the MetricsReporter type that case 25 later resolves from the scope for
         // ShortcutMetricsReporter.
         case 1:
            return new MetricsReporter((Context)scope.get(ClassRef.of(Context.class), null, null), (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null));
         case 2:
            return new SourceObserver((SourceProvider)scope.get(ClassRef.of(SourceProvider.class), null, null));
         case 3: {
            // The controller looked up two lines below is the type that case 4 constructs, so this
            // case also depends on the AnalyticsController binding resolving.
            Context context = (Context)scope.get(ClassRef.of(Context.class), null, null);
            SharedPreferences preferences = (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null);
            AnalyticsController analyticsController = (AnalyticsController)scope.get(ClassRef.of(AnalyticsController.class), null, null);
            // Resolved here but not handed to the syncer.
            scope.get(ClassRef.of(CoroutineScope.class), null, null);
            // The CoroutineScope lookup above still runs first, so if it throws, no syncer is
            // returned.
            return new GdprConsentSyncer(context, preferences, analyticsController);
         }
         case 4:
            return new AnalyticsController((Context)scope.get(ClassRef.of(Context.class), null, null));
         case 5:
            return new PreferenceReader((SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null));
         case 6:
            return new AnalyticsEvent(
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               // The binding that BindingDispatcher 11 gives the IconShape type is the crash reporter's.
               (CrashReporter)scope.get(ClassRef.of(CrashReporter.class), null, null)
            );
         // The resolved Context is narrowed to its application context before it is passed on. The
         // name string, the null argument and version 1 are fixed here, so every helper built by
         // this case gets the same three values.
         case 7:
            return new PlayerDatabaseHelper(
               ((Context)scope.get(ClassRef.of(Context.class), null, null)).getApplicationContext(),
               "exoplayer_internal.db",
               null,
               1
            );
         // This case needs three lookups by type, and ServiceConfig is resolved only here.
         case 8:
            return new ContextBoundService(
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (ServiceConfig)scope.get(
                  ClassRef.of(ServiceConfig.class), null, null
               )
            );
         case 9:
            return new AppContextHolder((Context)scope.get(ClassRef.of(Context.class), null, null));
         // Builds the SuspendBody type that case 28 resolves for FontManager, from a Context and
         // the bound ConsentState.
         case 10:
            return new SuspendBody(
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (ConsentState)scope.get(ClassRef.of(ConsentState.class), null, null)
            );
         // PackageManager comes from the scope rather than from the Context, so this case needs
         // its own PackageManager binding.
         case 11:
            return new PackageColorResolver(
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (ColorSource)scope.get(ClassRef.of(ColorSource.class), null, null),
               (PackageManager)scope.get(ClassRef.of(PackageManager.class), null, null)
            );
         // TaskRunner is also resolved by cases 20 and 23. These lookups cannot tell whether all
         // three receive one instance; that depends on how the scope defines TaskRunner.
         case 12:
            return new TermsRepository(
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (TaskRunner)scope.get(ClassRef.of(TaskRunner.class), null, null)
            );
         case 13:
            return new dralalio.launcher.analytics.AnalyticsSessionTracker(
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null),
               (SourceProvider)scope.get(ClassRef.of(SourceProvider.class), null, null),
               (SingularSessionSender)scope.get(ClassRef.of(SingularSessionSender.class), null, null)
            );
         // Each cast must match the constructor parameter at that position. Lookups go by type
         // only, so two parameters of the same type would both receive the same binding.
         case 14:
            return new ShortcutSessionManager(
               (ShortcutIndex)scope.get(ClassRef.of(ShortcutIndex.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (RepositoryTracker)scope.get(ClassRef.of(RepositoryTracker.class), null, null),
               (SessionReporter)scope.get(ClassRef.of(SessionReporter.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null),
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null)
            );
         // ShortcutIndex, RepositoryTracker and ConstantsHolder are shared with case 14, but here
         // they sit in different argument positions.
         case 15:
            return new RepositoryHolder(
               (ShortcutIndex)scope.get(ClassRef.of(ShortcutIndex.class), null, null),
               (PurchaseSource)scope.get(ClassRef.of(PurchaseSource.class), null, null),
               (RepositoryTracker)scope.get(ClassRef.of(RepositoryTracker.class), null, null),
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null)
            );
         // Needs a ResourceProvider binding, which case 27 also resolves.
         case 16:
            return new NotificationSettings(
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (ResourceProvider)scope.get(ClassRef.of(ResourceProvider.class), null, null),
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null)
            );
         // ItemState is the first argument here and in case 18, so the controller and the binder
         // are both built around whatever the ItemState binding returns.
         case 17:
            return new ItemStateController(
               (ItemState)scope.get(ClassRef.of(ItemState.class), null, null),
               (PreferenceStore)scope.get(ClassRef.of(PreferenceStore.class), null, null),
               (ExpandHelper)scope.get(ClassRef.of(ExpandHelper.class), null, null)
            );
         case 18:
            return new ItemStateBinder(
               (ItemState)scope.get(ClassRef.of(ItemState.class), null, null),
               (StateObserver)scope.get(
                  ClassRef.of(StateObserver.class), null, null
               )
            );
         // Two lookups only, both types that many other cases also resolve.
         case 19:
            return new CalendarSettings(
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null)
            );
         // With eight lookups this is one of the widest cases. AppDao and BillingBridge are
         // resolved only here, and IconCache is shared with the default branch.
         case 20:
            return new PurchaseProvider(
               (AppDao)scope.get(ClassRef.of(AppDao.class), null, null),
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (BillingBridge)scope.get(
                  ClassRef.of(BillingBridge.class), null, null
               ),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null),
               (IconCache)scope.get(ClassRef.of(IconCache.class), null, null),
               (TaskRunner)scope.get(ClassRef.of(TaskRunner.class), null, null)
            );
         case 21:
            return new SystemServiceHelper((Context)scope.get(ClassRef.of(Context.class), null, null));
         // Uses the same two types as the first two arguments of case 8, but here the
         // CoroutineScope comes before the Context.
         case 22:
            return new ScopedContextTask(
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null)
            );
         // ShortcutConfig is resolved only here. The other six lookups are shared with the
         // shortcut and purchase cases 14, 15 and 20.
         case 23:
            return new ShortcutPurchaseCoordinator(
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (ShortcutIndex)scope.get(ClassRef.of(ShortcutIndex.class), null, null),
               (TaskRunner)scope.get(ClassRef.of(TaskRunner.class), null, null),
               (PurchaseSource)scope.get(ClassRef.of(PurchaseSource.class), null, null),
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null),
               (ShortcutConfig)scope.get(ClassRef.of(ShortcutConfig.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null)
            );
         case 24:
            return new SuspendingService(
               (ShortcutIndex)scope.get(ClassRef.of(ShortcutIndex.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null)
            );
         // Takes the MetricsReporter type that case 1 builds, along with the SourceProvider that
         // case 2 and case 13 also resolve.
         case 25:
            return new ShortcutMetricsReporter(
               (ShortcutIndex)scope.get(ClassRef.of(ShortcutIndex.class), null, null),
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null),
               (SourceProvider)scope.get(ClassRef.of(SourceProvider.class), null, null),
               (MetricsReporter)scope.get(ClassRef.of(MetricsReporter.class), null, null)
            );
         case 26:
            // Both dependencies are resolved but not passed to the helper.
            scope.get(ClassRef.of(AppInfoRepository.class), null, null);
            scope.get(ClassRef.of(OnboardingEntryPoint.class), null, null);
            // The helper receives a fixed 0 whatever the lookups above return, but an exception
            // from either lookup still prevents it from being built.
            return new Sdk24Helper(0);
         // Ten lookups. DeviceCapabilities, CollectorHost, CoroutineDispatcherRef and
         // OnboardingConfig are resolved by no other case in this switch.
         case 27:
            return new OnboardingManager(
               (DeviceCapabilities)scope.get(ClassRef.of(DeviceCapabilities.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (ProfileSource)scope.get(ClassRef.of(ProfileSource.class), null, null),
               (OnboardingQueue)scope.get(ClassRef.of(OnboardingQueue.class), null, null),
               (CollectorHost)scope.get(ClassRef.of(CollectorHost.class), null, null),
               (CoroutineDispatcherRef)scope.get(ClassRef.of(CoroutineDispatcherRef.class), null, null),
               (ConstantsHolder)scope.get(ClassRef.of(ConstantsHolder.class), null, null),
               (ResourceProvider)scope.get(ClassRef.of(ResourceProvider.class), null, null),
               (OnboardingConfig)scope.get(ClassRef.of(OnboardingConfig.class), null, null)
            );
         // Resolves the SuspendBody from case 10, together with ActivityDao, FontCache,
         // FontImporter and FontDirectory, which only this case resolves.
         case 28:
            return new FontManager(
               (CoroutineScope)scope.get(ClassRef.of(CoroutineScope.class), null, null),
               (Context)scope.get(ClassRef.of(Context.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (ActivityDao)scope.get(ClassRef.of(ActivityDao.class), null, null),
               (SuspendBody)scope.get(ClassRef.of(SuspendBody.class), null, null),
               (ProfileSource)scope.get(ClassRef.of(ProfileSource.class), null, null),
               (FontCache)scope.get(
                  ClassRef.of(FontCache.class), null, null
               ),
               (FontImporter)scope.get(ClassRef.of(FontImporter.class), null, null),
               (FontDirectory)scope.get(ClassRef.of(FontDirectory.class), null, null)
            );
         // Reached for any id not matched above, such as 29 or a negative value. It builds this
         // repository from eleven lookups, including the only Database, ItemParser and
         // ItemSyncHandler lookups in this switch.
         default:
            return new ItemRepository(
               (IconCache)scope.get(ClassRef.of(IconCache.class), null, null),
               (ItemParser)scope.get(ClassRef.of(ItemParser.class), null, null),
               (ParserFactory)scope.get(ClassRef.of(ParserFactory.class), null, null),
               (ItemIndexer)scope.get(ClassRef.of(ItemIndexer.class), null, null),
               (ItemFactory)scope.get(ClassRef.of(ItemFactory.class), null, null),
               (AppInfoRepository)scope.get(ClassRef.of(AppInfoRepository.class), null, null),
               (OnboardingQueue)scope.get(ClassRef.of(OnboardingQueue.class), null, null),
               (Database)scope.get(ClassRef.of(Database.class), null, null),
               (SharedPreferences)scope.get(ClassRef.of(SharedPreferences.class), null, null),
               (DispatchContext)scope.get(ClassRef.of(DispatchContext.class), null, null),
               (ItemSyncHandler)scope.get(
                  ClassRef.of(ItemSyncHandler.class), null, null
               )
            );
      }
   }
}
