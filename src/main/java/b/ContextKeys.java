/*
 * Static helpers for logging, coroutine scopes, dependency registration, SKU and version parsing,
 * XML attribute reading and drawable rendering. Every logging entry point holds the shared lock
 * while logInternal builds the throwable's text. The thread-context pair is order-bound:
 * resolveCoroutineResult installs a context's thread-local values, and its return value must later
 * be passed, with the same context, to resumeWithResult to put the old values back.
 * parseSubscriptionPeriod and isProSubscription both go through parseSkuType, so a SKU must first
 * pass its shape checks.
 */
package b;

import app.launcher.StringConcat;
import app.launcher.CollectionUtils;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import app.launcher.CompatUtils;
import app.launcher.CoroutineScopeWrapper;
import app.launcher.DimenCompat;
import app.launcher.ScaleMode;
import app.launcher.SizeDiff;
import app.launcher.ThreadLocalContext;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.ext.KClassExtKt;
import org.xmlpull.v1.XmlPullParser;
import kotlin.text.StringsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.Pair;

public abstract class ContextKeys {

    public static final Continuation[] emptyArray = {};
    /**
     * Sentinel that resolveCoroutineResult returns when the context holds no thread-local
     * elements; resumeWithResult compares against it by identity and then restores nothing.
     */
    public static final Symbol noThreadElements = new Symbol("NO_THREAD_ELEMENTS", 5);
    /** The name that the app's background scopes give their coroutines. */
    public static final kotlinx.coroutines.CoroutineName contextKey = new kotlinx.coroutines.CoroutineName("launcher-background");
    /**
     * Fold operation whose result resolveCoroutineResult reads as the untouched boxed zero, an
     * Integer used as an array size, or a single ThreadLocalContext.
     */
    public static final SkipCallback kind24 = new SkipCallback(24);
    /**
     * Fold operation that fills the ThreadStateArray built in resolveCoroutineResult.
     */
    public static final SkipCallback kind26 = new SkipCallback(26);
    /**
     * Fold operation that, starting from null, yields the single ThreadLocalContext that
     * resumeWithResult restores.
     */
    public static final SkipCallback kind25 = new SkipCallback(25);
    /**
     * Monitor held by every logging entry point; logInternal takes it again, which Java monitors
     * allow on the same thread.
     */
    public static final Object lock = new Object();
    public static KoinHolder instance;


    /**
     * Differs from logError only in name; both pass the throwable on so its cause chain is
     * summarised.
     */
    public static void logThrowable(String message, Throwable throwable) {
        synchronized (lock) {
            logInternal(message, throwable);
        }
    }

    /**
     * Same path as logInfo, logVerbose and logDebug: a message with no throwable, so logInternal
     * builds no trace text.
     */
    public static void logWarning(String message) {
        synchronized (lock) {
            logInternal(message, null);
        }
    }


    /**
     * Formatting is tried only when there are arguments and a message, so a bare message with a
     * literal '%' never reaches String.format. A bad format string is caught and the arguments
     * fall back to Arrays.toString.
     */
    public static void logFormatted(String message, Object... args) {
        if (args.length > 0 && message != null && args.length != 0) {
            try {
                String.format(Locale.US, message, args);
            } catch (Throwable e) {
                Arrays.toString(args);
            }
        }
    }

    /**
     * Returns null when the XML does not set the attribute in the android namespace, even if the
     * typed array could supply a value from a style; i must index the same attribute in the typed
     * array.
     */
    public static String parseStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        if (hasAndroidAttribute(xmlPullParser, str)) {
            return typedArray.getString(i);
        }
        return null;
    }

    public static void logInfo(String message) {
        synchronized (lock) {
            logInternal(message, null);
        }
    }

    public static void logError(String message, Throwable throwable) {
        synchronized (lock) {
            logInternal(message, throwable);
        }
    }

    /**
     * Unlike readBundle, a missing, null or non-Bundle entry is an error rather than a null
     * result.
     */
    public static final Bundle getRequiredBundle(String str, Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        throw new IllegalArgumentException(StringConcat.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }

    /**
     * Without a theme, values come only from the attribute set; with one, the theme's styles take
     * part, with no default style attribute or resource.
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    // Invokes the action once for every set bit, lowest bit first.
    public static final void forEachBit(long b, Function1 c) {
        int i = 0;
        while (i < 64) {
            long bit = 1L << i;
            // Stops as soon as the bit passes a non-negative value, e.g. b = 5 invokes with 1 and
            // 4 and returns at bit 8. A negative b has bit 63 set, so all 64 positions are
            // checked.
            if (((bit > b && b >= 0) ? 1 : 0) == 0) {
                if ((bit & b) == bit) {
                    c.invoke(bit);
                }
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Fails with IllegalStateException when no global Koin instance has been started, instead of
     * returning null.
     */
    public static Koin getKoinApplication() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication != null) {
            return koinApplication;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }

    /**
     * '{' is the character after 'z', so this accepts exactly 'a' through 'z'.
     */
    public static final boolean isLowerAsciiLetter(char c) {
        return 'a' <= c && c < '{';
    }


    /**
     * Case-sensitive, so "get" or any unknown method counts as not a read method.
     */
    public static final boolean isNotReadMethod(String str) {
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Exact, case-sensitive match against five methods; every other string, including lowercase
     * forms, gives false.
     */
    public static final boolean isBodyMethod(String str) {
        if (str.equals("POST") || str.equals("PATCH") || str.equals("PUT") || str.equals("DELETE") || str.equals("MOVE")) {
            return true;
        }
        return false;
    }

    /**
     * A scope whose context has no Job is reported as active.
     */
    public static final boolean isScopeActive(CoroutineScope coroutineScope3) {
        Job activeJob = (Job) coroutineScope3.getCoroutineContext().get(Job.Key);
        if (activeJob != null) {
            return activeJob.isActive();
        }
        return true;
    }

    public static boolean isProSubscription(String str) {
        if (parseSkuType(str) == ProSkuType.PRO_SUBSCRIPTION) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isScopeActive, a scope without a Job is an error here, because there is nothing to
     * cancel.
     */
    public static final void cancelScope(CoroutineScope coroutineScope3, CancellationException cancellationException) {
        Job activeJob = (Job) coroutineScope3.getCoroutineContext().get(Job.Key);
        if (activeJob != null) {
            activeJob.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + coroutineScope3).toString());
    }

    /**
     * A fresh parentless Job is added only when the context lacks one, so cancelling the scope
     * cancels its children. An existing Job is kept, tying the scope to that job's lifecycle.
     */
    public static final CoroutineScopeWrapper createOrCurrent(CoroutineContext coroutineContext) {
        CoroutineContext coroutineContext2;
        if (coroutineContext.get(Job.Key) == null) {
            coroutineContext2 = coroutineContext.plus(JobKt.Job(null));
        } else {
            coroutineContext2 = coroutineContext;
        }
        return new CoroutineScopeWrapper(coroutineContext2);
    }

    /**
     * New root Job on the Default dispatcher; each call gives an independent scope that can be
     * cancelled on its own.
     */
    public static final CoroutineScopeWrapper createContext() {
        Job job = JobKt.Job(null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        CoroutineContext coroutineContext = job.plus(dispatcher);
        return new CoroutineScopeWrapper(coroutineContext);
    }

    /**
     * Adding an element replaces any element with the same key already in the scope's context.
     */
    public static final CoroutineScopeWrapper wrapInContext(CoroutineScope coroutineScope3, CoroutineContext.Element coroutineContext) {
        return new CoroutineScopeWrapper(coroutineScope3.getCoroutineContext().plus(coroutineContext));
    }

    /**
     * obj is a result precomputed by the same count fold, or null to compute it here. Zero
     * elements give the sentinel, an Integer count gives a filled ThreadStateArray, and any other
     * result is treated as the one ThreadLocalContext and swapped in directly.
     */
    public static final Object resolveCoroutineResult(CoroutineContext coroutineContext, Object obj) {
        Integer zero = 0;
        if (obj == null) {
            obj = coroutineContext.fold(zero, kind24);
        }
        // Identity comparison with the boxed zero passed into the fold: if the fold never changed
        // its accumulator, the context has no thread-local elements.
        if (obj == zero) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            return coroutineContext.fold(new ThreadStateArray(((Number) obj).intValue(), coroutineContext), kind26);
        }
        return ((ThreadLocalContext) obj).swapValue(coroutineContext);
    }

    /**
     * Suspends until the block and every coroutine it launches have finished; a failing child
     * cancels the rest of that scope.
     */
    public static final Object runWithContext(kotlin.jvm.functions.Function2 function1, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(function1, continuation);
    }

    /**
     * Zero is accepted; requireNonNegative("timeout", -5) throws with the message "timeout (-5)
     * must be >= 0".
     */
    public static void requireNonNegative(String str, long j) {
        if (j < 0) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    /**
     * obj must be the value resolveCoroutineResult returned for this context; the sentinel means
     * nothing was installed.
     */
    public static final void resumeWithResult(CoroutineContext coroutineContext, Object obj) {
        if (obj != noThreadElements) {
            if (obj instanceof ThreadStateArray) {
                ThreadStateArray state = (ThreadStateArray) obj;
                ThreadLocalContext[] threadLocalContextArr = state.elements;
                // Restores from the last index down to the first, pairing each element with the
                // value saved at the same index; an empty array returns at once.
                int length = threadLocalContextArr.length - 1;
                if (length >= 0) {
                    while (true) {
                        int i = length - 1;
                        threadLocalContextArr[length].restoreValue(state.values[length]);
                        if (i >= 0) {
                            length = i;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
            }
            ((ThreadLocalContext) coroutineContext.fold((Object) null, kind25)).restoreValue(obj);
        }
    }

    public static void logVerbose(String message) {
        synchronized (lock) {
            logInternal(message, null);
        }
    }


    public static void logDebug(String message) {
        synchronized (lock) {
            logInternal(message, null);
        }
    }

    /**
     * With null options the definition is left unchanged and nothing is re-indexed or made eager.
     */
    public static final void registerDefinition(KoinDefinition binding, Function1 options) {
        Module module = binding.getModule();
        InstanceFactory factory = binding.getFactory();
        BeanDefinition definition = factory.getBeanDefinition();
        if (options != null) {
            // Captured before the options run, so a change to the qualifier can be detected
            // afterwards.
            Qualifier qualifier = definition.getQualifier();
            options.invoke(definition);
            // Re-index when the options changed the qualifier.
            if (!Intrinsics.areEqual(definition.getQualifier(), qualifier)) {
                module.indexPrimaryType(factory);
            }
            if (!definition.getSecondaryTypes().isEmpty()) {
                // Each secondary type is mapped under "fullName:qualifier:rootScope", with an
                // empty middle part when there is no qualifier. Type a.B without a qualifier gives
                // "a.B::" followed by the root scope qualifier.
                for (Iterator iterator = definition.getSecondaryTypes().iterator(); iterator.hasNext();) {
                    KClass type = (KClass) iterator.next();
                    Qualifier currentQualifier = definition.getQualifier();
                    StringBuilder builder = new StringBuilder()
                            .append(KClassExtKt.getFullName(type)).append(':');
                    String qualifierValue;
                    if (currentQualifier == null || (qualifierValue = currentQualifier.getValue()) == null) {
                        qualifierValue = "";
                    }
                    String mappingKey = builder.append(qualifierValue).append(':')
                            .append(ScopeRegistry.Companion.getRootScopeQualifier()).toString();
                    module.getMappings().put(mappingKey, factory);
                }
            }
            // The cast assumes a definition created at start is backed by a SingleInstanceFactory;
            // any other factory type throws ClassCastException here.
            if (definition.get_createdAtStart()) {
                module.getEagerInstances().add((SingleInstanceFactory) factory);
            }
        }
    }

    public static final Object queryPurchases(BillingClient purchaseClient, QueryPurchasesParams purchaseQuery, Continuation purchaseListener) {
        // Parentless deferred, completed exactly once by the callback below.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        // The client reports the billing result and the purchases together, on its own thread;
        // the caller waits for both.
        purchaseClient.queryPurchasesAsync(purchaseQuery, (billingResult, purchases) -> deferred.complete(new Pair(billingResult, purchases)));
        // Suspends the caller until the callback fires, then returns the Pair of billing result
        // and purchase list.
        return deferred.await(purchaseListener);
    }

    /**
     * Values already wrapped are returned as they are; the wrapper checks come first so a wrapper
     * that is itself Serializable is not wrapped twice.
     */
    public static Wrappable ensureSerializable(Wrappable wrappable) {
        if (wrappable instanceof PlainWrapper) {
            return wrappable;
        }
        if (wrappable instanceof SerializableWrapper) {
            return wrappable;
        }
        if (wrappable instanceof Serializable) {
            return new SerializableWrapper(wrappable);
        }
        return new PlainWrapper(wrappable);
    }

    public static void logInternal(String message, Throwable th) {
        String str;
        if (th == null) {
            str = null;
        } else {
            synchronized (lock) {
                Throwable cause = th;
                // Walks the cause chain from the throwable itself. An UnknownHostException
                // anywhere in it replaces the whole trace with a one-line summary; otherwise the
                // full trace is used with tabs replaced by four spaces.
                while (true) {
                    if (cause == null) {
                        str = Log.getStackTraceString(th).trim().replace("\t", "    ");
                        break;
                    } else if (cause instanceof UnknownHostException) {
                        // Network failures are summarised instead of dumping the stack trace.
                        str = "UnknownHostException (no network)";
                        break;
                    } else {
                        cause = cause.getCause();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(str)) {
            str.replace("\n", "\n  ");
        }
    }

    /**
     * Renders the trace into memory and passes it on line by line with tabs expanded; no format
     * arguments are given, so percent signs in frames are never interpreted.
     */
    public static void logStackTrace(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        String stackTrace = stringWriter.toString();
        printWriter.close();
        for (String str : stackTrace.split("\n")) {
            logFormatted(str.replace("\t", "    "));
        }
    }

    /**
     * parseSkuType returning non-null guarantees at least four dot-separated parts, so index 3
     * exists. "x.sub.pro.monthly" gives MONTHLY; any fourth part other than monthly, yearly or
     * lifetime gives null.
     */
    public static SubscriptionPeriod parseSubscriptionPeriod(String str) {
        if (parseSkuType(str) != null) {
            List parts = StringsKt.split(str, new String[]{"."}, false, 0);
            String str2 = (String) parts.get(3);
            int hashCode = str2.hashCode();
            // The hash checks only pre-select a case; equals makes the final decision, so a
            // colliding string does not match.
            if (hashCode != -734561654) {
                if (hashCode != 960570313) {
                    if (hashCode == 1236635661 && str2.equals("monthly")) {
                        return SubscriptionPeriod.MONTHLY;
                    }
                } else if (str2.equals("lifetime")) {
                    return SubscriptionPeriod.LIFETIME;
                }
            } else if (str2.equals("yearly")) {
                return SubscriptionPeriod.YEARLY;
            }
        }
        return null;
    }

    /**
     * Needs exactly three dot-separated numbers and an optional suffix after '-'. "2.10.3-beta"
     * gives (2, 10, 3, "beta"), "2.10.3" gives an empty suffix, and "2.10" or a blank string gives
     * null.
     */
    public static ParsedVersion parseVersion(String str) {
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(str);
                if (matcher.matches()) {
                    String group = matcher.group(1);
                    if (group != null) {
                        int parseInt = Integer.parseInt(group);
                        String group2 = matcher.group(2);
                        if (group2 != null) {
                            int parseInt2 = Integer.parseInt(group2);
                            String group3 = matcher.group(3);
                            if (group3 != null) {
                                int parseInt3 = Integer.parseInt(group3);
                                String group4 = matcher.group(4) != null ? matcher.group(4) : "";
                                return new ParsedVersion(parseInt, parseInt2, parseInt3, group4);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Needs at least four dot-separated parts with "pro" as the third; the second part picks the
     * type. "a.sub.pro.yearly" gives PRO_SUBSCRIPTION, "a.iap.pro.x" gives PRO_LIFETIME, and
     * "a.sub.basic.yearly" gives null. Parts after the fourth are ignored.
     */
    public static ProSkuType parseSkuType(String sku) {
        List parts = StringsKt.split(sku, new String[]{"."}, false, 0);
        if (parts.size() < 4 || !Intrinsics.areEqual(parts.get(2), "pro")) {
            return null;
        }
        String str = (String) parts.get(1);
        if (Intrinsics.areEqual(str, "iap")) {
            return ProSkuType.PRO_LIFETIME;
        }
        if (Intrinsics.areEqual(str, "sub")) {
            return ProSkuType.PRO_SUBSCRIPTION;
        }
        return null;
    }

    /**
     * Lists the indices of the set bits in ascending order, e.g. flags 5 gives indices 0 and 2.
     * Bit 31 is included for negative values because 1 << 31 is compared exactly.
     */
    public static final String flagsToString(int flags) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 32; i++) {
            if ((1 << i) == (flags & (1 << i))) {
                arrayList.add(String.valueOf(i));
            }
        }
        return CollectionUtils.joinToString(arrayList, null, null, null, null, 63);
    }


    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, SizeDiff size, ScaleMode scaleMode, boolean allowInexact) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or hardware config is treated as ARGB_8888, so the existing bitmap is reused
            // only when its config matches that effective config.
            if (bitmap.getConfig() == ((config != null && !CompatUtils.isHardwareConfig(config)) ? config : Bitmap.Config.ARGB_8888)) {
                if (allowInexact) {
                    return bitmap;
                }
                // Width is packed into the high 32 bits and height into the low 32 bits, as the
                // unpacking below shows. The bitmap is returned unscaled only when the computed
                // scale is exactly 1.0.
                long dstSize = DimenCompat.packCoercedSize(bitmap.getWidth(), bitmap.getHeight(), size, scaleMode, SizeDiff.DEFAULT);
                if (DimenCompat.computeScale(bitmap.getWidth(), bitmap.getHeight(), (int) (dstSize >> 32), (int) (dstSize & 0xffffffffL), scaleMode) == 1.0) {
                    return bitmap;
                }
            }
        }
        // Mutated before drawing; its bounds are saved and restored after drawing, so whoever lays
        // out this drawable sees them unchanged.
        Drawable mutated = drawable.mutate();
        int i = mutated.getIntrinsicWidth();
        int i2 = 512;
        // Drawables with no intrinsic size report zero or less; they are rendered at 512 pixels on
        // that side.
        if (i <= 0) {
            i = 512;
        }
        int height = mutated.getIntrinsicHeight();
        if (height > 0) {
            i2 = height;
        }
        long dstSize = DimenCompat.packCoercedSize(i, i2, size, scaleMode, SizeDiff.DEFAULT);
        double multiplier = DimenCompat.computeScale(i, i2, (int) (dstSize >> 32), (int) (0xffffffffL & dstSize), scaleMode);
        // Both sides use the same multiplier, so aspect ratio is kept: an intrinsic 100x50 with
        // multiplier 2.0 becomes a 200x100 bitmap.
        int scaledWidth = kotlin.math.MathKt.roundToInt(i * multiplier);
        int scaledHeight = kotlin.math.MathKt.roundToInt(multiplier * i2);
        Bitmap result = Bitmap.createBitmap(scaledWidth, scaledHeight,
                (config == null || CompatUtils.isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config);
        Rect bounds = mutated.getBounds();
        int i4 = bounds.left;
        int i5 = bounds.top;
        int i6 = bounds.right;
        int i7 = bounds.bottom;
        mutated.setBounds(0, 0, scaledWidth, scaledHeight);
        mutated.draw(new Canvas(result));
        mutated.setBounds(i4, i5, i6, i7);
        return result;
    }

    public static ColorOrShader parseFillAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        ColorOrShader colorOrShader;
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(i, typedValue);
            int i2 = typedValue.type;
            // Types 28 to 31 are the TypedValue color-integer range, so a literal color is used
            // directly. Anything else is inflated from its resource id, and an inflation failure
            // is swallowed.
            if (i2 < 28 || i2 > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(i, 0);
                try {
                    colorOrShader = ColorOrShader.inflate(resources, resourceId, theme);
                } catch (Exception unused) {
                    colorOrShader = null;
                }
                if (colorOrShader != null) {
                    return colorOrShader;
                }
            } else {
                return new ColorOrShader((Shader) null, (ColorStateList) null, typedValue.data);
            }
        }
        // Reached when the attribute is absent or inflation failed: a fill with color 0 and no
        // shader or color list.
        return new ColorOrShader((Shader) null, (ColorStateList) null, 0);
    }

    /** Light status bar: dark icons, for a light background. */
    public static void setLightStatusBar(android.view.Window window, boolean light) {
        app.launcher.WindowUtils.setStatusBarLight(window, light);
    }


    /** The bundle saved under key in a restored state bundle, or null when none was saved. */
    public static Bundle readBundle(String key, Bundle bundle) {
        return bundle.getBundle(key);
    }
}
