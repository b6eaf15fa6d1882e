/*
 * Runs one of a fixed set of small tasks picked by an integer id, each against a single payload
 * object that is cast to the type that branch expects. The tasks build services (a review
 * launcher, an icon provider, an update manager, system services, WorkManager), tear down or
 * update launcher UI, and list classpath roots. Others run a Runnable or Callable, filter text,
 * compile a Room statement, or reset and reschedule WorkManager work. A caller fixes the id and
 * payload at construction and then calls invoke. Any Throwable a branch raises, checked or not,
 * leaves invoke unchanged.
 */
package app.launcher;

import androidx.room.RoomDatabase;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.theming.wallpaper.WallpaperApplier;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import okio.FileSystem;
import okio.Path;
import okio.internal.ZipFilesKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlinx.coroutines.Job;

/**
 * Implements the Kotlin no-argument function type, so an instance can be passed wherever a lambda
 * returning Object is expected.
 */
public final class TaskDispatcher2 implements Function0 {
    /**
     * Values 0 to 23 have their own branch in invoke; any other value falls to the default branch,
     * which expects a WorkManagerImpl payload.
     */
    public final int taskId;
    /**
     * Its runtime type must match the branch chosen by taskId, or the cast in invoke throws
     * ClassCastException, which is then rethrown as is.
     */
    public final Object payload;

    public TaskDispatcher2(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The try covers every branch, so checked exceptions pass through rethrow without being
        // declared. These include IOException from getResources, URISyntaxException from toURI and
        // whatever Callable.call throws.
        try {
            int id = this.taskId;
            // Never reassigned. In case 17 it is the value passed to update when the activity has
            // no grid controller.
            HomeGridController fallback = null;
            // Loop counter, used only by case 10.
            int index = 0;
            switch (id) {
                case 0: {
                    Context context = ((HomeRepository) this.payload).context;
                    // Uses the application context when one is returned, and otherwise the context
                    // held by the repository.
                    Context appContext = context.getApplicationContext();
                    if (appContext == null) {
                        appContext = context;
                    }
                    return new ReviewFlowLauncher(appContext);
                }
                case 1: {
                    HostCallback hostCallback = (HostCallback) this.payload;
                    // The view keeps its layout space while hidden.
                    hostCallback.minMarginView.setVisibility(View.INVISIBLE);
                    // Unhooks the preference callback before dropping the adapter and emptying the
                    // recycled view pool, so the list lets go of its item views.
                    hostCallback.prefsListener.setCallback(null);
                    RecyclerView recyclerView = hostCallback.recyclerView;
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    ItemSource source = (ItemSource) this.payload;
                    // The payload must also be a WallpaperThemeManager, since it is cast again to
                    // read the wallpaper palette. The icon colors come from the payload's current
                    // theme.
                    return new IconProvider(new AxolotlOption(AnyconsConfig.Sticker.ColorPalette.OPAL),
                            AnyconsIconsKt.getIconColors(AnyconsIconsKt.currentTheme(source)),
                            ((dralalio.launcher.theming.WallpaperThemeManager) source)
                                    .getWallpaperPalette(), null, 0, 24);
                }
                case 3: {
                    ClasspathRoots holder = (ClasspathRoots) this.payload;
                    ClassLoader classLoader = holder.classLoader;
                    FileSystem appSettings = holder.systemFileSystem;
                    // Lists every root the loader serves for the empty resource name. Only file:
                    // URLs are kept, each paired with the system file system, so
                    // "file:/app/classes/" becomes (system file system, /app/classes).
                    ArrayList resources = Collections.list(classLoader.getResources(""));
                    ArrayList directoryRoots = new ArrayList<>();
                    int size = resources.size();
                    int position = 0;
                    while (position < size) {
                        Object element = resources.get(position);
                        position++;
                        URL url = (URL) element;
                        Pair root;
                        // Roots with any other protocol yield null and are skipped below.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            root = null;
                        } else {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            Path path = Path.get(new File(url.toURI()));
                            root = new Pair(appSettings, path);
                        }
                        if (root != null) {
                            directoryRoots.add(root);
                        }
                    }
                    // Archive roots are found through the manifest entry inside each jar on the
                    // class path.
                    ArrayList manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList archiveRoots = new ArrayList<>();
                    int manifestCount = manifests.size();
                    int manifestPosition = 0;
                    while (manifestPosition < manifestCount) {
                        Object element = manifests.get(manifestPosition);
                        manifestPosition++;
                        String url = ((URL) element).toString();
                        int separatorIndex;
                        Pair root;
                        // For "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF", lastIndexOf gives the
                        // index of "!", and substring(4, that) gives "file:/libs/a.jar". That
                        // string is turned into a File and opened as a zip file system filtered by
                        // ClassFileFilter. URLs without "!" are skipped.
                        if (url.startsWith("jar:file:")
                                && (separatorIndex = url.lastIndexOf("!")) != -1) {
                            String separator = Path.DIRECTORY_SEPARATOR;
                            // strip the leading "jar:" and everything from the entry separator on
                            FileSystem archive = ZipFilesKt.openZip(Path.get(new File(URI.create(url.substring(4,
                                    separatorIndex)))), appSettings, new ClassFileFilter());
                            Path rootPath = ClasspathRoots.ROOT;
                            root = new Pair(archive, rootPath);
                        } else {
                            root = null;
                        }
                        if (root != null) {
                            archiveRoots.add(root);
                        }
                    }
                    // Directory roots come first in the result, then archive roots, each in the
                    // order the loader reported them.
                    return CollectionUtils.plus(directoryRoots, archiveRoots);
                }
                // Runs the Runnable on the calling thread and returns Unit.
                case 4: {
                    ((Runnable) this.payload).run();
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    // Returns whatever the Callable yields. Its checked exceptions leave through
                    // rethrow.
                    return ((Callable) this.payload).call();
                }
                case 6: {
                    return ((ValueSource) this.payload).readText();
                }
                case 7: {
                    LanguageCompat languageCompat = (LanguageCompatImpl) this.payload;
                    // Hands the locale sync to the object's own executor, so invoke returns
                    // without waiting for it to run.
                    languageCompat.getExecutor()
                            .execute(new LocaleSyncRunnable(languageCompat));
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    ((b.SearchPage) this.payload).clearSearch();
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    HostedPanel panel = (HostedPanelImpl) this.payload;
                    SessionController session = (SessionController) panel.owner;
                    // The resume coroutine is started in the session scope before pending is
                    // cleared and the panel finishes. Once dispatched, it runs apart from those
                    // later steps.
                    CoroutineBuilders.launch(session.scope,
                            null, 0, new SessionResumeTask(session, null), 3);
                    session.pending = null;
                    panel.finish();
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    String text = ((DelimitedText) this.payload).text;
                    int length;
                    StringBuilder builder = new StringBuilder((length = text.length()) > 16 ? 16 : length);
                    int textLength = text.length();
                    for (; index < textLength; index++) {
                        char c = text.charAt(index);
                        // drop ETB (0x17) control characters
                        if (c != '\u0017') {
                            builder.append(c);
                        }
                    }
                    return builder.toString();
                }
                case 11: {
                    BuiltClassDescriptor descriptor = (BuiltClassDescriptor) this.payload;
                    // The hash combines the descriptor with the descriptors of its type
                    // parameters.
                    return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor,
                            descriptor.typeParameters.toArray(new SerialDescriptor[0]));
                }
                case 12: {
                    SharedStatement statement = (SharedStatement) this.payload;
                    String query = statement.createQuery();
                    RoomDatabase database = (RoomDatabase) statement.database;
                    // Room throws IllegalStateException for the main thread, unless the database
                    // allows it, and inside a suspending transaction. The statement is compiled
                    // only after both checks pass, on the writable database.
                    database.assertNotMainThread();
                    database.assertNotSuspendingTransaction();
                    return database.getOpenHelper().getWritableDatabase().compileStatement(query);
                }
                case 13: {
                    DimSheetDialog dialog = (DimSheetDialog) this.payload;
                    // The flag keeps a repeated call from dismissing the dialog a second time.
                    if (!dialog.dismissed) {
                        dialog.dismiss();
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ((WallpaperCollectionActivity) this.payload).rootView
                            .findViewById(R.id.loading_animation_view);
                    // Throws NullPointerException if the layout holds no view with that id.
                    Intrinsics.checkNotNull(lottieAnimationView);
                    return lottieAnimationView;
                }
                case 15: {
                    Context context = ((SingularSessionSender) this.payload).context;
                    return new SingularSessionStore(context, 1);
                }
                case 16: {
                    WallpaperApplier manager = (WallpaperApplier) this.payload;
                    // Only builds the path under the app's private files directory; the directory
                    // itself is not created here.
                    return new File(manager.getContext().getFilesDir(),
                            "wallpapers");
                }
                case 17: {
                    HomeSearchController controller = (HomeSearchController) this.payload;
                    EditText input = controller.searchInput;
                    HomeActivity activity = controller.activity;
                    String query = String.valueOf(input.getText());
                    HostState hostState = controller.hostState;
                    // Does nothing unless the host is in search mode.
                    if (hostState.getMode() == HostMode.SEARCH) {
                        HomeGridController gridController;
                        // A leading slash marks a command, so "/foo" is looked up as "foo". An
                        // unknown command falls back to the same host update as plain text.
                        if (query.length() > 0 && query.charAt(0) == '/') {
                            String command = query.substring(1);
                            NiagaraldClient resolver = controller.resolver;
                            CommandInfo parsed = CommandInfo.Companion.find(command, resolver);
                            if (parsed != null) {
                                // Runs the command in the activity's lifecycle scope, so it is
                                // cancelled when that lifecycle is destroyed.
                                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                                        null, 0, new SecretCommandTask(controller, parsed, null), 3);
                            } else {
                                gridController = activity.gridController;
                                hostState.update(gridController != null ? gridController : fallback, 1);
                            }
                        } else {
                            gridController = activity.gridController;
                            hostState.update(gridController != null ? gridController : fallback, 1);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 18: {
                    Context context = ((UpdateTipManager) this.payload).context;
                    // The Play library keeps one shared update component: its factory makes it
                    // at most once, under its own lock, and later calls reuse the stored instance.
                    Context applicationContext;
                    // Uses the application context when one exists, and otherwise the manager's
                    // context.
                    return AppUpdateManagerFactory.create((applicationContext = context.getApplicationContext())
                            != null ? applicationContext : context);
                }
                case 19: {
                    // Returns the lazily held value, created on first access.
                    return ((ServiceConnector) this.payload).lazyValue
                            .get();
                }
                case 20: {
                    // Returns null if the system offers no telephony service, whereas case 21
                    // throws in that situation.
                    return (TelephonyManager) ContextCompat.getSystemService(((TermsRepository) this.payload).context,
                            TelephonyManager.class);
                }
                case 21: {
                    Object powerManager = ContextCompat.getSystemService(((PowerStateMonitor) this.payload).context,
                            PowerManager.class);
                    // A missing power service is treated as a hard failure.
                    if (powerManager == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    return (PowerManager) powerManager;
                }
                case 22: {
                    ((Job) this.payload).cancel(null);
                    return UnitValue.INSTANCE;
                }
                case 23: {
                    // Returns the process-wide WorkManager instance for the context held by the
                    // payload.
                    return WorkManagerImpl.getInstance(((WorkContextHolder) this.payload).context);
                }
                default: {
                    // Resets WorkManager scheduling in a fixed order. Jobs are cancelled first so
                    // no old system job stays queued, then scheduled state is cleared so every
                    // eligible work item counts as unscheduled. Last, the configured schedulers
                    // enqueue that work again.
                    WorkManagerImpl hooks = (WorkManagerImpl) this.payload;
                    WorkDatabase database = hooks.getWorkDatabase();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 23 no system jobs are cancelled, and only the database reset and
                    // rescheduling run.
                    if (sdkInt >= 23) {
                        Context context = hooks.getApplicationContext();
                        // From API 34, the jobs in WorkManager's own job namespace are also
                        // cancelled in full first.
                        if (sdkInt >= 34) {
                            ((JobScheduler) context.getSystemService("jobscheduler")).forNamespace("androidx.work.systemjobscheduler").cancelAll();
                        }
                        // WorkManager's own pending jobs (those of its job service) are cancelled
                        // through its scheduler; the job list itself is private to WorkManager.
                        SystemJobScheduler.cancelAll(context);
                    }
                    // The reset of the scheduled state runs in one transaction inside the DAO (its
                    // statement is private to WorkManager's generated DAO).
                    database.workSpecDao().resetScheduledState();
                    // Rescheduling has to follow the reset; run earlier, work still marked as
                    // scheduled would be passed over.
                    Schedulers.schedule(hooks.getConfiguration(), database,
                            hooks.getSchedulers());
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw lets this path end without a return value.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast has no effect at run time, so the original Throwable escapes unwrapped,
        // keeping its type and stack trace.
        throw (T) thrown;
    }
}
