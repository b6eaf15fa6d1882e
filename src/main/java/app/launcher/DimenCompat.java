package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import com.android.billingclient.api.BillingResult;
import kotlin.math.MathKt;

public abstract class DimenCompat {
    public static final DimenCompatImpl instance = new DimenCompatImpl();
    public static final int[] enabledPressedStates = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * On API 23+ this moves the WorkManager database into the no-backup directory. It does nothing
     * if the old file is absent.
     */
    public static final void moveWorkDatabase(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23 && databasePath.exists()) {
            WorkDatabaseLog.getInstance();
            Map map;
            if (sdkInt >= 23) {
                File defaultPath = context.getDatabasePath("androidx.work.workdb");
                File targetPath;
                if (sdkInt < 23) {
                    targetPath = context.getDatabasePath("androidx.work.workdb");
                } else {
                    targetPath = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
                }
                String[] suffixes = WorkDatabasePaths.extraFiles;
                int capacity = MapUtils.mapCapacity(suffixes.length);
                // The capacity is never below 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map extraMigrations = new LinkedHashMap<>(initialCapacity);
                for (String suffix : suffixes) {
                    extraMigrations.put(new File(defaultPath.getPath() + suffix), new File(targetPath.getPath() + suffix));
                }
                if (extraMigrations.isEmpty()) {
                    map = Collections.singletonMap(defaultPath, targetPath);
                } else {
                    // The extra files are inserted first, so the LinkedHashMap renames them before
                    // the main database file.
                    LinkedHashMap allMigrations = new LinkedHashMap<>(extraMigrations);
                    allMigrations.put(defaultPath, targetPath);
                    map = allMigrations;
                }
            } else {
                map = MapHolder.emptyMap;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                // Sources that no longer exist are skipped, so a second run does nothing.
                if (source.exists()) {
                    if (target.exists()) {
                        WorkDatabaseLog.getInstance();
                        target.toString();
                    }
                    if (source.renameTo(target)) {
                        source.toString();
                        target.toString();
                    } else {
                        source.toString();
                        target.toString();
                    }
                    WorkDatabaseLog.getInstance();
                }
            }
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to 1, 2 and 3. The result is null whenever the flag is off.
     */
    public static final Integer ordinalToValue(Tier tier) {
        if (FeatureFlags.atLeastSdk24) {
            int ordinal = tier.ordinal();
            if (ordinal == 0) {
                return 1;
            }
            if (ordinal == 1) {
                return 2;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return 3;
        }
        return null;
    }

    /**
     * A missing key gives DEFAULT. An unrecognised value is logged as an analytics event and also
     * falls back to DEFAULT.
     */
    public static final OnboardingSetAsDefaultPromptVariant readSetAsDefaultPromptVariant(SettingsStore settingsStore) {
        OnboardingSetAsDefaultPromptVariant readEnumFromRemoteConfig;
        OnboardingSetAsDefaultPromptVariant defaultVariant = OnboardingSetAsDefaultPromptVariant.DEFAULT;
        String string = settingsStore.getString("onboarding_set_as_default_prompt_variant");
        if (string == null) {
            return defaultVariant;
        }
        try {
            SerializedEnumCompanion serializedEnumCompanion = SerializedEnum.Companion;
            OnboardingSetAsDefaultPromptVariant[] values = OnboardingSetAsDefaultPromptVariant.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    OnboardingSetAsDefaultPromptVariant candidate = values[i];
                    // This compares serialized forms, and the first matching variant wins.
                    if (SerialUtils.areEqual(candidate.getSerialized(), string)) {
                        readEnumFromRemoteConfig = candidate;
                        break;
                    }
                    i++;
                } else {
                    readEnumFromRemoteConfig = null;
                    break;
                }
            }
            if (readEnumFromRemoteConfig != null) {
                return readEnumFromRemoteConfig;
            }
            throw new SerializationException("Invalid serialized form: " + string);
        } catch (SerializationException e) {
            AnalyticsLogger companion = AnalyticsEvent.Companion;
            Bundle bundle = new Bundle();
            bundle.putString("key", "onboarding_set_as_default_prompt_variant");
            bundle.putString("value", string);
            companion.getClass();
            AnalyticsLogger.logEvent("Unknown remote config value", bundle);
            return defaultVariant;
        }
    }

    public static final void logStackTrace(Throwable throwable) {
        Logger logWriter = Log2.logger;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        logWriter.logDebug(stringWriter.toString());
    }

    /**
     * An IntRangeList copies just its start..end slice. Other collections must hold non-null
     * Numbers, and each is narrowed with intValue.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof IntRangeList) {
            IntRangeList intRangeList = (IntRangeList) collection;
            return Arrays.copyOfRange(intRangeList.array, intRangeList.start, intRangeList.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = array[i];
            if (element == null) {
                throw new NullPointerException();
            }
            result[i] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * Mask bit 8 formats the first argument from a resource and bit 16 the second. Bits 2 and 4
     * replace those resource ids with 0.
     */
    public static String getStringOrDefault$default(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        int secondResId = (mask & 4) != 0 ? 0 : secondArgResId;
        return context.getString(resId, (mask & 8) != 0 ? context.getString((mask & 2) != 0 ? 0 : firstArgResId) : firstArg,
                (mask & 16) != 0 ? context.getString(secondResId) : secondArg);
    }

    /** The same formatting under the name the home widget sheet's summaries use. */
    public static String joinResourceStrings(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    /** The same formatting under the name SwitchAction's summaries use. */
    public static String concatWithFlags(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    /** The same formatting under the name the survey sheets use. */
    public static String buildText(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    /** reportException under the name SwitchAction's shortcut update uses. */
    public static final void logException(Throwable throwable) {
        reportException(throwable);
    }

    public static final void reportException(Throwable throwable) {
        // The stack trace is logged locally first, so it survives even if the crash reporter
        // fails.
        logStackTrace(throwable);
        try {
            CrashReporterCore core = CrashReporter.getInstance().core;
            Map map = Collections.EMPTY_MAP;
            ((TaskQueue) core.workers.common).submit(new RecordExceptionTask(core, throwable));
        } catch (Exception e) {
            Log2.logger.logDebug(HashUtil.concat("logging exception failed: ", e.getMessage()));
        }
    }

    /**
     * This saturates instead of wrapping. Example: 3_000_000_000L gives Integer.MAX_VALUE, not a
     * negative int.
     */
    /** A dimension resource in whole pixels. */
    public static int getDimenPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int clampToInt(long value) {
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only spans of the same class with exactly
            // this range and flag are removed, so repeated calls do not stack duplicates.
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == 33) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, 33);
    }

    public static final int getPixelOffset(Context context, int resId) {
        return context.getResources().getDimensionPixelOffset(resId);
    }

    public static final float getDimensionFloat(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static StringBuilder appendExceptionMessage(Throwable throwable, StringBuilder sb, int mask) {
        // Bit 1 starts a fresh builder instead of appending to sb.
        StringBuilder builder = (mask & 1) != 0 ? new StringBuilder() : sb;
        // With bit 2 the class name is added, except for plain RuntimeException. Causes always
        // recurse with bit 2, giving e.g. "msg; Cause: IOException(disk)".
        if ((mask & 2) == 0 || throwable.getClass() == RuntimeException.class) {
            String message = throwable.getMessage();
            builder.append(message != null ? message : "w/o msg");
        } else {
            builder.append(throwable.getClass().getSimpleName());
            builder.append('(');
            String message = throwable.getMessage();
            builder.append(message != null ? message : "w/o msg");
            builder.append(')');
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            builder.append("; Cause: ");
            appendExceptionMessage(cause, builder, 2);
        }
        return builder;
    }

    /**
     * A SizeImpl yields its own value. Otherwise ordinal 0 means Integer.MIN_VALUE and ordinal 1
     * means Integer.MAX_VALUE. Any other ordinal throws.
     */
    public static int resolveBoundValue(SizeValue sizeValue, ScaleMode scaleMode) {
        if (sizeValue instanceof SizeImpl) {
            return ((SizeImpl) sizeValue).value;
        }
        int ordinal = scaleMode.ordinal();
        if (ordinal == 0) {
            return Integer.MIN_VALUE;
        }
        if (ordinal == 1) {
            return Integer.MAX_VALUE;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final long packCoercedSize(int first, int second, SizeDiff sizeDiff, ScaleMode scaleMode, SizeDiff bounds) {
        int coercedSecond;
        // With a concrete sizeDiff, both incoming values are replaced by its resolved bounds
        // before clamping.
        if (SerialUtils.areEqual(sizeDiff, SizeDiff.UNSPECIFIED)) {
            coercedSecond = second;
        } else {
            first = resolveBoundValue(sizeDiff.first, scaleMode);
            coercedSecond = resolveBoundValue(sizeDiff.second, scaleMode);
        }
        SizeValue firstBound = bounds.first;
        SizeValue secondBound = bounds.second;
        // MIN_VALUE and MAX_VALUE are the unbounded markers from resolveBoundValue, so they pass
        // through unclamped.
        if ((firstBound instanceof SizeImpl) && first != Integer.MIN_VALUE && first != Integer.MAX_VALUE) {
            first = Math.min(first, ((SizeImpl) firstBound).value);
        }
        if ((secondBound instanceof SizeImpl) && coercedSecond != Integer.MIN_VALUE && coercedSecond != Integer.MAX_VALUE) {
            coercedSecond = Math.min(coercedSecond, ((SizeImpl) secondBound).value);
        }
        // First goes into the high 32 bits and second into the low 32. Second is masked so a
        // negative value does not sign-extend over first. Example: first 3, second -1 gives
        // 0x00000003FFFFFFFF.
        return ((long) first << 32) | (4294967295L & coercedSecond);
    }

    public static final void notifyPoolingContainers(View view) {
        SequenceBuilderIterator sequenceBuilderIterator = new SequenceBuilderIterator();
        AllViewsBlock allViewsBlock = new AllViewsBlock(view, sequenceBuilderIterator);
        allViewsBlock.scope = sequenceBuilderIterator;
        sequenceBuilderIterator.nextStep = allViewsBlock;
        while (sequenceBuilderIterator.hasNext()) {
            View child = (View) sequenceBuilderIterator.next();
            PoolingListenerHolder poolingListenerHolder = (PoolingListenerHolder) child.getTag(R.id.pooling_container_listener_holder_tag);
            if (poolingListenerHolder == null) {
                // A holder is created lazily and stored in the view tag, so later calls reuse it.
                poolingListenerHolder = new PoolingListenerHolder();
                child.setTag(R.id.pooling_container_listener_holder_tag, poolingListenerHolder);
            }
            ArrayList listeners = poolingListenerHolder.listeners;
            int lastIndex = CollectionFactory.lastIndexOf(listeners);
            if (-1 < lastIndex) {
                listeners.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }

    public static int checkedToInt(long value) {
        int result = (int) value;
        // The cast result must equal the original long. Example: 4_294_967_296L casts to 0 and
        // fails the check.
        DateTextFormatter.checkArgument(value, "Out of range: %s", result == value);
        return result;
    }

    public static LayerHolder parsePurchasesResult(String str, Bundle bundle) {
        BillingResult unknown = BillingResults.unknown;
        // A null bundle gives the unknown result.
        if (bundle == null) {
            int responseCode = BundleReader.responseCode;
            Log.isLoggable("BillingClient", 5);
            return new LayerHolder(unknown, 54, 13);
        }
        int responseCode = BundleReader.getResponseCode("BillingClient", bundle);
        String debugMessage = BundleReader.getDebugMessage("BillingClient", bundle);
        BillingResult.Builder billingResultBuilder = BillingResult.newBuilder();
        billingResultBuilder.setResponseCode(responseCode);
        billingResultBuilder.setDebugMessage(debugMessage);
        BillingResult build = billingResultBuilder.build();
        // A non-zero response code is returned as is, with its debug message.
        if (responseCode != 0) {
            Log.isLoggable("BillingClient", 5);
            return new LayerHolder(build, 23, 13);
        }
        // All three list keys must be present. Each list that reads back null gets its own code.
        if (bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") && bundle.containsKey("INAPP_PURCHASE_DATA_LIST")
                && bundle.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
            ArrayList<String> itemList = bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> dataList = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (itemList == null) {
                Log.isLoggable("BillingClient", 5);
                return new LayerHolder(unknown, 56, 13);
            }
            if (dataList == null) {
                Log.isLoggable("BillingClient", 5);
                return new LayerHolder(unknown, 57, 13);
            }
            if (signatureList == null) {
                Log.isLoggable("BillingClient", 5);
                return new LayerHolder(unknown, 58, 13);
            }
            return new LayerHolder(BillingResults.ok, 1, 13);
        }
        Log.isLoggable("BillingClient", 5);
        return new LayerHolder(unknown, 55, 13);
    }

    public static final kotlin.reflect.KClass unwrapInlineDescriptor(SerialDescriptor serialDescriptor) {
        if (serialDescriptor instanceof NullableSerialDescriptor) {
            return unwrapInlineDescriptor(((NullableSerialDescriptor) serialDescriptor).delegate);
        }
        return null;
    }

    public static final void showErrorAndReport(Exception exception, Context context) {
        Toast.makeText(context, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
        reportException(exception);
    }

    public static int packBytes(byte b1, byte b2, byte b3, byte b4) {
        // b1 needs no mask because shifting left by 24 pushes its sign-extended bits out of the
        // int. The other bytes are masked to 0..255 so negative bytes do not fill the high bits.
        // Example: 0x01, 0x02, 0x03, -1 gives 0x010203FF.
        return (b1 << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8) | (b4 & 255);
    }

    public static ColorStateList fixColorStateList(ColorStateList colorStateList) {
        // A null list becomes a single fully transparent colour.
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 22 && sdkInt <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
            Color.alpha(colorStateList.getColorForState(enabledPressedStates, 0));
        }
        return colorStateList;
    }

    public static ResultFuture invokeSafely(Invokable invokable) {
        ResultState resultState = new ResultState();
        resultState.lock = new ResultLock();
        ResultFuture resultFuture = new ResultFuture(resultState);
        resultState.future = resultFuture;
        resultState.type = invokable.getClass();
        // Failures of call reach the caller as the future's error rather than as a throw. The type
        // stays the invokable's class unless call returns a non-null tag.
        try {
            Object tag = invokable.call(resultState);
            if (tag != null) {
                resultState.type = tag;
            }
        } catch (Exception e) {
            resultFuture.callback.setError(e);
        }
        return resultFuture;
    }

    public static final float resolveDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static final int resolvePixelOffset(Context context, int resId) {
        return context.getResources().getDimensionPixelOffset(resId);
    }

    // Rounds the value to whole density-independent pixels and back to pixels.
    public static final int snapToDp(Context context, float pixels) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 3 and 10 px give 3.33 dp, rounded to 3, back to 9 px.
        return MathKt.roundToInt(MathKt.roundToInt(pixels / density) * density);
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up into
     * 0..size-1. Example: value 0, delta -1, size 5 gives -1, then 4. A size of zero throws
     * ArithmeticException.
     */
    public static final int wrapAround(int value, int delta, int size) {
        int result = (value + delta) % size;
        return result < 0 ? result + size : result;
    }

    public static List asIntList(int... values) {
        // All empty inputs share one immutable empty list.
        if (values.length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new IntRangeList(0, values.length, values);
    }

    public static void addSuppressedCompat(Throwable target, Throwable suppressed) {
        try {
            // Throwable.addSuppressed rejects self-suppression, so that case is skipped.
            if (target != suppressed) {
                Integer sdkVersion = SdkVersion.value;
                if (sdkVersion != null && sdkVersion.intValue() < 19) {
                    // Older platforms only reach addSuppressed through reflection.
                    Method addSuppressed = AddSuppressedMethod.method;
                    if (addSuppressed != null) {
                        addSuppressed.invoke(target, suppressed);
                        return;
                    }
                } else {
                    target.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown here is rethrown unchecked with its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * Ordinal 0 takes the larger ratio (fill) and ordinal 1 the smaller (fit). Example: 100x50
     * into 200x200 gives ratios 2.0 and 4.0. A zero source side gives Infinity or NaN, not an
     * exception.
     */
    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        double widthRatio = (double) dstWidth / srcWidth;
        double heightRatio = (double) dstHeight / srcHeight;
        int ordinal = scaleMode.ordinal();
        if (ordinal == 0) {
            return Math.max(widthRatio, heightRatio);
        }
        if (ordinal == 1) {
            return Math.min(widthRatio, heightRatio);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * ':' is the character after '9' and 'g' the one after 'f', so the ranges are inclusive digit
     * sets. Example: 'a' - 87 = 10 and 'F' - 55 = 15.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        if ('A' > c || c >= 'G') {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return c - 55;
    }

    public static final void reportWrapped(Exception exception, String message) {
        // Wrapping keeps the original exception as the cause and puts the message first in the
        // report.
        reportException(new RuntimeException(message, exception));
    }

    public abstract Object getResult();

    public abstract void setResult(Object obj);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The throwable's description and at most maxFrames frames of its stack trace, one a line,
     * each after indent (a tab when null).
     */
    public static String stackTraceOf(Throwable throwable, String indent, int maxFrames) {
        StringBuilder builder = new StringBuilder(String.valueOf(throwable));
        StackTraceElement[] frames = throwable.getStackTrace();
        for (int i = 0; i < frames.length && i < maxFrames; i++) {
            builder.append('\n').append(indent != null ? indent : "\t").append("at ").append(frames[i]);
        }
        return builder.toString();
    }

    public static final float getDimension(Context context, int resId) {
        return getDimensionFloat(context, resId);
    }

    public static int getDimensionInt(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Rounds a size in pixels the way dimension pixel sizes are rounded: to the nearest whole
     * pixel, but never to 0 when the size itself is not 0.
     */
    public static int toPixelSize(Context context, float size) {
        int rounded = (int) (size >= 0 ? size + 0.5f : size - 0.5f);
        if (rounded != 0 || size == 0) {
            return rounded;
        }
        return size > 0 ? 1 : -1;
    }

    public static void logError(Throwable throwable) {
        reportException(throwable);
    }

    public static final int getPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** getStringOrDefault$default under the names the settings screens call it by. */
    public static String formatString(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    public static String concatResources(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    public static final void report(Throwable throwable) {
        reportException(throwable);
    }

    public static final void reportError(Throwable throwable) {
        reportException(throwable);
    }

    public static String concatFormat(Context context, int resId, int firstArgResId, int secondArgResId,
            CharSequence firstArg, CharSequence secondArg, int mask) {
        return getStringOrDefault$default(context, resId, firstArgResId, secondArgResId, firstArg, secondArg, mask);
    }

    /** Reports a caught exception that the caller gets past. */
    public static void log(Throwable throwable) {
        reportException(throwable);
    }

    /** The dimension in whole pixels. */
    public static int getDimensionPixels(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static void logWarning(Throwable throwable, String message) {
        Log.w("Launcher", message, throwable);
    }

    /** The dimension in pixels, unrounded. */
    public static float get(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    /** The dimension in whole pixels, as layouts take it. */
    public static int getDimen(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        return getDimen(context, resId);
    }
    /**
     * The drawable as the launcher draws its icons: normalized (and given its shadow when
     * withShadow) by the icon registry of the current size, pack and shape, as a drawable again.
     * user badges the icon for another profile (null = none); defaults is the default-arguments
     * mask of the callers' form.
     */
    public static android.graphics.drawable.Drawable applyShapeFix(IconPackRegistry registry, android.graphics.drawable.Drawable drawable, android.os.UserHandle user, boolean withShadow, int defaults) {
        return new BitmapIconDrawable(registry.createBitmap(drawable, user, true, null, withShadow));
    }
}
