package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A value computed on first use; mode 1 is synchronized, 2 publication (a racing thread may
 * compute it too, one result is kept) and 3 unsynchronized.
 */
public final class LazyFactory {
    public static Lazy create(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }

    public static Lazy lazy(int mode, Function0 initializer) {
        return create(mode, initializer);
    }

    public static Lazy createLazy(int mode, Function0 initializer) {
        return create(mode, initializer);
    }

    /**
     * The fetched purchases when the fetch gave a list, else null; callState, the call the
     * purchases are fetched for, may be null.
     */
    @SuppressWarnings("unchecked")
    public static <T> java.util.Collection<T> resolve(Object purchases, Object callState) {
        return purchases instanceof java.util.Collection ? (java.util.Collection<T>) purchases : null;
    }

    /** The smallest whole number not below value. */
    public static int roundUp(float value) {
        return (int) Math.ceil(value);
    }

    /** The smallest int not below the value. */
    public static int ceilToInt(float value) {
        return roundUp(value);
    }

    /** Reads a numeric system property, def when unset; a value outside min..max is an error. */
    public static long getIntProperty(String name, long def, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return def;
        }
        long parsed = Long.parseLong(value.trim());
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + '\'');
        }
        return parsed;
    }

    /** A child scope of parent: its own supervisor job under the parent's, so it can be cancelled alone. */
    public static CoroutineScopeWrapper create(kotlinx.coroutines.CoroutineScope parent) {
        kotlin.coroutines.CoroutineContext context = parent.getCoroutineContext();
        return new CoroutineScopeWrapper(context.plus(
                kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) context.get(kotlinx.coroutines.Job.Key))));
    }

    /** A label loaded as a CharSequence, as a plain String ("" for none). */
    public static String asString(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** A call that gives an outcome gives a non-null one; null is a broken call. */
    public static void validate(Object result) {
        java.util.Objects.requireNonNull(result, "result");
    }

    /** The text's characters, one CharacterInfo per code point (a surrogate pair is one). */
    public static java.util.ArrayList splitChars(String text) {
        java.util.ArrayList chars = new java.util.ArrayList(text.length());
        int codePoint;
        for (int i = 0; i < text.length(); i += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(i);
            chars.add(new CharacterInfo(codePoint));
        }
        return chars;
    }

    /** Checks a suspending call's outcome: a failure (kotlin.Result's failure form) is thrown; any other value passes. */
    public static void checkResult(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
    }
}
