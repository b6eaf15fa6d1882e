/*
 * Packs many small no-argument lambdas into one Function0. invoke switches on classId and casts
 * the captured object to the type that branch expects, so each constructor call must pair an id
 * with an object of the matching type, or invoke fails with a ClassCastException. Some branches
 * build and return a value, such as system services, a Paint, a launch Intent, database helpers, a
 * memory cache or parse-error messages. Others run a side effect and return UnitValue.INSTANCE.
 * Any id other than 0 to 28 falls to the default branch, which treats the captured object as a
 * ParseState.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.R;
import dralalio.launcher.analytics.RevenueTracker;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.ataglance.clock.AnalogClockViewCompanion;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class ServiceProvider implements Function0 {
    /**
     * Chooses the branch of invoke. It is set once in the constructor, so a given instance runs
     * the same branch on every call.
     */
    public final int classId;
    /**
     * The only input of the chosen branch. Its required type depends on classId, ranging from
     * context holders to a Bundle or an array.
     */
    public final Object captured;

    public ServiceProvider(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared return value for the branches that only perform an action.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.classId) {
            case 0:
                Object systemServiceTraced = GraphicsUtilsHolder.getSystemServiceTraced(((ShortcutRepository) this.captured).context, AlarmManager.class);
                // A null service raises an IllegalArgumentException instead of being returned.
                if (systemServiceTraced != null) {
                    return (AlarmManager) systemServiceTraced;
                }
                throw new IllegalArgumentException("Required value was null.");
            case 1:
                AnalogClockViewCompanion analogClockViewCompanion = AnalogClockView.Companion;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The captured Paint.Style decides between fill and stroke. Antialiasing and round
                // caps are set on every paint this branch makes.
                paint.setStyle((Paint.Style) this.captured);
                paint.setStrokeCap(Paint.Cap.ROUND);
                return paint;
            case 2:
                return ((Ref.ObjectRef) this.captured).element;
            case 3:
                return (Drawable) this.captured;
            case 4:
                Object parsed = null;
                boolean isShape = false;
                String text = ((ValueSource) ((StylePreferences) this.captured).dispatcher).readText();
                // A missing stored value skips decoding and gives false.
                if (text != null) {
                    AnyconsStyleOption.Companion.getClass();
                    try {
                        parsed = ShapeFactory.decode(text);
                    } catch (SerializationException e) {
                        // an unreadable value counts as no shape
                    }
                    if (parsed != null) {
                        // Only a decoded ShapeModel gives true. Null text, a
                        // SerializationException or any other decoded type all give false.
                        isShape = parsed instanceof ShapeModel;
                    }
                }
                return Boolean.valueOf(isShape);
            case 5:
                GameAppInfo gameAppInfo = (GameAppInfo) this.captured;
                gameAppInfo.getClass();
                // Builds a main/launcher intent aimed at the game's component. The new-task flag
                // lets it be started from a non-activity context.
                return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(gameAppInfo.component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            case 6:
                return new ArrayIterator(1, (Object[]) this.captured);
            case 7:
                return (InputMethodManager) ((BaseActivity) this.captured).getSystemService("input_method");
            case 8:
                BatchedNotificationsActivity batchedNotificationsActivity = (BatchedNotificationsActivity) this.captured;
                int i = BatchedNotificationsActivity.DEFAULT_LIMIT;
                // Checking isFinishing first stops a repeated call from finishing the activity a
                // second time.
                if (!batchedNotificationsActivity.isFinishing()) {
                    batchedNotificationsActivity.finish();
                }
                return unitValue;
            case 9:
                return ItemFactory.create((ItemFactory) this.captured);
            case 10:
                // Stores false under the tip-hide key through putBooleanPref.
                ActionDispatcher.putBooleanPref((SharedPreferences) this.captured, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                return unitValue;
            case 11:
                return Collections.singletonList((Pair) this.captured);
            case 12:
                // ":memory:" is SQLite's name for a private in-memory database, so nothing is
                // written to a file.
                return ((androidx.sqlite.SQLiteDriver) this.captured).open(":memory:");
            case 13:
                DailyTemperatures dailyTemperatures = ((DailyWeatherDataPoint) this.captured).temperatures;
                // Builds a new DailyTemperatures from the six series (min, max, morning,
                // afternoon, evening, night), each passed through CollectionUtils.toList.
                return new DailyTemperatures(CollectionUtils.toList(dailyTemperatures.min), CollectionUtils.toList(dailyTemperatures.max), CollectionUtils.toList(dailyTemperatures.morning), CollectionUtils.toList(dailyTemperatures.afternoon), CollectionUtils.toList(dailyTemperatures.evening), CollectionUtils.toList(dailyTemperatures.night));
            case 14:
                BitmapHolder bitmapHolder = (BitmapHolder) this.captured;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] byteArray;
                try {
                    // Encodes the loaded bitmap as PNG. The quality argument 0 is ignored for PNG,
                    // which is lossless.
                    GraphicsUtils.loadBitmap(bitmapHolder.source, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    byteArray = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // On failure the stream is closed with the original error as the primary
                        // one, and that error then propagates.
                        kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, th2);
                        throw th2;
                    }
                }
                try {
                    // On success the stream is closed explicitly. An IOException from close is
                    // rethrown unchecked through sneakyThrow.
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return byteArray;
            case 15:
                SortHost sortHost = (SortHost) this.captured;
                CoroutineScopeWrapper coroutineScopeWrapper = sortHost.scope;
                // Starts SortHostTask on the host's scope, passing null along when the host has no
                // scope.
                CoroutineBuilders.launch(coroutineScopeWrapper == null ? null : coroutineScopeWrapper, null, 0, new SortHostTask(sortHost, null, 1), 3);
                return unitValue;
            case 16:
                return BundleParser.parse((Bundle) this.captured);
            case 17:
                return ((ViewRenderer) ((FirstStartFragment) this.captured).getAnimationTimings()).render(1, new RenderCallback(23));
            case 18:
                SensorHolder sensorHolder = (SensorHolder) this.captured;
                boolean hasSensor = true;
                // With sensors turned off in AppFlags, the answer is false and SensorManager is
                // not queried.
                if (AppFlags.sensorsEnabled) {
                    Object sensorService = GraphicsUtilsHolder.getSystemServiceTraced(sensorHolder.context, SensorManager.class);
                    if (sensorService == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The result stays true only when the device reports a default sensor of type
                    // 36.
                    if (((SensorManager) sensorService).getDefaultSensor(36) == null) {
                        hasSensor = false;
                    }
                } else {
                    hasSensor = false;
                }
                return Boolean.valueOf(hasSensor);
            case 19:
                LazySqliteHelper lazySqliteHelper = (LazySqliteHelper) this.captured;
                SupportSQLiteOpenHelper.Callback openCallback = lazySqliteHelper.callback;
                String str = lazySqliteHelper.databaseName;
                // When SDK_INT is at least 23, a name is present and inMemory is set, the helper
                // gets an absolute path under the no-backup files directory. In every other case
                // it gets the plain name unchanged. Each helper receives a fresh DatabaseRef.
                FrameworkDatabaseHelper frameworkDatabaseHelper = (Build.VERSION.SDK_INT < 23 || str == null || !lazySqliteHelper.inMemory) ? new FrameworkDatabaseHelper(lazySqliteHelper.context, lazySqliteHelper.databaseName, new DatabaseRef(), openCallback, lazySqliteHelper.lazyHelper) : new FrameworkDatabaseHelper(lazySqliteHelper.context, new File(lazySqliteHelper.context.getNoBackupFilesDir(), str).getAbsolutePath(), new DatabaseRef(), openCallback, lazySqliteHelper.lazyHelper);
                // Carries the write-ahead-logging choice over from the lazy holder.
                frameworkDatabaseHelper.setWriteAheadLoggingEnabled(lazySqliteHelper.writeAheadLoggingEnabled);
                return frameworkDatabaseHelper;
            case 20:
                HomeCompanion homeCompanion = HomeActivity.Companion;
                // Each call creates a new SecretCommandHelper for the captured HomeActivity.
                return new SecretCommandHelper((HomeActivity) this.captured);
            case 21:
                Recorder recorder = (Recorder) this.captured;
                recorder.getClass();
                try {
                    // Write errors are not thrown. They go to handleError with the same code 2,
                    // and Unit is returned either way.
                    recorder.writer.write(2, 0, false);
                    return unitValue;
                } catch (IOException e) {
                    recorder.handleError(2, 2, e);
                    return unitValue;
                }
            case 22:
                Context context = ((ContextHolder) this.captured).getContext();
                // Default share of the app heap given to the cache. Low-RAM devices drop it to
                // 0.15, and a failed ActivityManager lookup keeps 0.2.
                double d = 0.2d;
                try {
                    if (((ActivityManager) ColorCompat.getService(context, ActivityManager.class)).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception unused) {
                }
                // d can only be 0.2 or 0.15 at this point, so the range check passes unless those
                // constants change.
                if (0.0d <= d && d <= 1.0d) {
                    LayerHolder layerHolder = new LayerHolder(10, (byte) 0);
                    // Fallback memory class in megabytes, used when the ActivityManager lookup
                    // fails.
                    int memoryClass = 256;
                    try {
                        ActivityManager activityManager = (ActivityManager) ColorCompat.getService(context, ActivityManager.class);
                        // apps with a large heap get the large memory class
                        memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception unused) {
                    }
                    // The budget in bytes is share × memory class in MB × 1048576. With the 256 MB
                    // fallback, 0.2 gives 53687091.2, truncated to 53687091, and 0.15 gives
                    // 40265318.
                    MemoryBudget memoryBudget = new MemoryBudget((long) (d * (memoryClass * 1048576L)), layerHolder);
                    return new MemoryCache(memoryBudget, layerHolder);
                }
                throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
            case 23:
                return (ConnectivityManager) ((ContextHolder) this.captured).getContext().getSystemService("connectivity");
            case 24:
                SettingsStore settingsStore = ((RevenueTracker) this.captured).lifecycle;
                KSerializer serializer = KeyEventRevenueMap.Companion.serializer();
                Object decoded = null;
                String string = settingsStore.getString("key_event_revenue_values");
                // A missing key leaves decoded null, and that null is passed to
                // ResultHolder.unwrap unchanged.
                if (string == null) {
                    ResultHolder3.Companion.getClass();
                } else {
                    try {
                        ResultCompanion resultCompanion = ResultHolder3.Companion;
                        decoded = settingsStore.json.decodeFromString(serializer, string);
                        resultCompanion.getClass();
                    } catch (SerializationException e) {
                        ResultHolder3.Companion.getClass();
                        // Parse failures are wrapped in ResultFailure instead of thrown, so
                        // ResultHolder.unwrap decides the outcome.
                        decoded = new ResultFailure(e);
                    }
                }
                return (KeyEventRevenueMap) ResultHolder.unwrap(decoded);
            case 25:
                return (TimedAction) ((TimedActionSource) this.captured).lazy.lazyValue.getValue();
            case 26:
                // Error text for a parser that ran out of input, including whatever remaining()
                // reports.
                return "Unexpected end of input: yet to parse " + ((ParserInput) this.captured).remaining();
            case 27:
                CallFactory callFactory = (CallFactory) ((SerializerProvider) this.captured).get();
                // Wraps the CallFactory taken from the provider in a network client.
                return new CallFactoryNetworkClient(callFactory);
            case 28:
                Context context2 = ((ThemeContextHolder) this.captured).context;
                // Resolves the theme's onWallpaperColor, then loads the dashed squircle through
                // the context that AnyconsStrokeWidth.W10 supplies and tints it with that color.
                int resolveColor = ThemeColors.resolveColor(context2, R.attr.onWallpaperColor, null, 6);
                Drawable drawable = AnyconsStrokeWidth.W10.getStrokeContext(context2).getDrawable(R.drawable.ic_ip_act_dashed_squircle);
                GraphicsUtils.applyTint(drawable, resolveColor);
                return drawable;
            default:
                // Same kind of message as case 26, but it quotes the ParseState's whole input
                // between single quotes.
                StringBuilder sb = new StringBuilder("Unexpected end of input: yet to parse '");
                ParseState parseState = (ParseState) this.captured;
                sb.append(parseState.input);
                sb.append('\'');
                return sb.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass without a throws clause, and at runtime
        // the original exception is thrown unchanged. The RuntimeException return type lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
