/*
 * Collects static helpers that cast an interface argument to one concrete implementation and
 * forward to it, along with small string, token-name, cast-error and hash utilities. Several
 * forwarders take an int mask whose bits replace an argument with a default: null for a user or an
 * option, true for a flag. The icon helpers fetch the default IconShape before building a bitmap,
 * and the scheduling helpers run a SchedulerTask on the default dispatcher. Each hash helper
 * performs one step of a hashCode chain, so calls are chained field by field.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import dralalio.launcher.icon.IconShape$Companion;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dralalio.launcher.icon.IconShape;
import kotlin.coroutines.Continuation;
import kotlin.Result.Failure;

public abstract class HashUtil {
    /**
     * Works only for ConsentStateImpl; any other ConsentState throws ClassCastException at the
     * cast.
     */
    public static Object awaitValue(ConsentState state, Continuation continuation) {
        return ((ConsentStateImpl) state).await(true, continuation);
    }

    public static void completeExceptionally(CallState state, Throwable error) {
        ((ErrorHandler) state).reportError(null, error);
    }

    public static Object loadIcon(ActivityInfoHolder holder, Context context, AppInfo appInfo, Function1 action, boolean flag, Continuation continuation) {
        IconShape.Companion.getClass();
        IconShape defaultShape = IconShape$Companion.getDefault();
        IconLoader2 loader = (IconLoader2) holder;
        // The loader's iconShape delegate supplies the resolved shape, and the default shape is
        // passed alongside it.
        return loader.loadIconBitmap(context, appInfo, ((AccountDelegate) loader.iconShape).resolve(), defaultShape, action, flag, continuation);
    }

    public static Object scheduleWithOptions(SettingsStore store, long value, Integer firstArg, Integer secondArg, Continuation continuation, int mask) {
        // Bit 2 of mask replaces firstArg with null, and bit 4 replaces secondArg; for example,
        // mask 6 passes both as null.
        Integer first = (mask & 2) != 0 ? null : firstArg;
        Integer second = (mask & 4) != 0 ? null : secondArg;
        SettingsScreenModel model = (SettingsScreenModel) store;
        model.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Suspends the caller while SchedulerTask runs on the default dispatcher, returning its
        // result through continuation.
        return CoroutineBuilders.withContext(Dispatchers.getDefault(), new SchedulerTask(first, second, model, value, null), continuation);
    }

    /**
     * The same for a caller that holds the home's preference store: the app list is the bound
     * settings store's.
     */
    public static Object scheduleWithOptions(PreferenceStore store, long value, Integer firstArg, Integer secondArg, Continuation continuation, int mask) {
        // The SettingsStore comes from Koin's registry, so Koin must be started before this is
        // called.
        SettingsStore settings = (SettingsStore) org.koin.java.KoinJavaComponent.get(SettingsStore.class);
        return scheduleWithOptions(settings, value, firstArg, secondArg, continuation, mask);
    }

    public static void notifyDelegate(Account2 account, NameProvider provider) {
        ((AccountDelegate) account).notify(provider, false);
    }

    public static IconResult createIconResult(IconPackRegistry registry, Drawable drawable, UserHandle userHandle, boolean flag, int mask) {
        Bitmap bitmap;
        // Bit 2 of mask drops the user and bit 8 forces the flag to true; for example, mask 10
        // does both.
        UserHandle user = (mask & 2) != 0 ? null : userHandle;
        IconShape.Companion.getClass();
        IconShape defaultShape = IconShape$Companion.getDefault();
        boolean effectiveFlag = (mask & 8) != 0 ? true : flag;
        IconCreator creator = (IconCreator) registry;
        bitmap = creator.createBitmap(drawable, user, true, defaultShape, effectiveFlag);
        return new IconResult(bitmap);
    }

    public static AppGroup getOrCreate(SettingsStore store, AppInfo appInfo) {
        // Delegates to SettingsScreenModel.fetch with false as its second argument, so store must
        // be that class.
        return ((SettingsScreenModel) store).fetch(appInfo, false);
    }

    public static void dispatchFrame(Collector collector) {
        DispatchState dispatchState = new DispatchState(6);
        DispatchContinuation dispatchContinuation = (DispatchContinuation) collector;
        CoroutineContextType context = dispatchContinuation.result;
        // Case 3 wants a ScreenHost and the UpdateChecker, which the state and the collector are not:
        // the sheet shows in the screen the model's sheets show in (BuilderSheet), with Koin's checker.
        ActionDispatcher2 action = new ActionDispatcher2(3, null, b.ContextKeys.getKoinApplication().get(ClassRef.of(UpdateChecker.class), null, null));
        ((ReportSink) context).post(action);
    }

    public static void deliverError(CallState state, Throwable error) {
        ErrorHandler callback = (ErrorHandler) state;
        // The handler gets the first chance at the error; the dispatcher sees it only when
        // handleError returns false.
        boolean handled = callback.handleError(null, error);
        if (handled) {
            return;
        }
        ActionDispatcher.getResolvedState(callback.dispatcher, new ActionBlock(null, callback, error, false));
    }

    public static Failure toFailure(ResultCompanion companion, Throwable error) {
        // getClass() serves as a null check, throwing NullPointerException when companion is null.
        companion.getClass();
        return new Failure(error);
    }

    public static String concat(String str, String str2) {
        // A null first argument throws NullPointerException in the StringBuilder constructor,
        // while null later arguments are appended as the text "null".
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String concatFour(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String concatWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * Maps token codes 1 to 10 to their names; any other code yields the four-letter string
     * "null", not a null reference.
     */
    public static String peekTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Returns the same mapping as peekTokenName.
     */
    public static String tokenNameOf(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    public static ClassCastException castError(Object obj) {
        // Throws NullPointerException for a null obj; otherwise the exception is returned, not
        // thrown, for the caller to throw.
        obj.getClass();
        return new ClassCastException();
    }

    public static ClassCastException castErrorFromIterator(Iterator it) {
        // Consumes one element; an empty iterator throws NoSuchElementException and a null element
        // throws NullPointerException.
        it.next().getClass();
        return new ClassCastException();
    }

    public static void checkNull(Object obj) {
        // Passes only for null; any other value throws.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static int hashFloat(float f, int i, int i2) {
        // Uses the raw float bits, so 0.0f and -0.0f hash differently; for example, 0.0f with i 5
        // and i2 31 gives 155, and large bit patterns wrap on overflow.
        return (Float.floatToIntBits(f) + i) * i2;
    }

    public static int hashString(String str, int i, int i2) {
        // Unlike addHash, a null str throws NullPointerException.
        return (str.hashCode() + i) * i2;
    }

    // Orders by the primary key first, then by the secondary key
    public static int compareByKeys(SortKey first, SortKey second) {
        // compareValues orders null before any non-null key.
        int result = kotlin.comparisons.ComparisonsKt.compareValues(first.primaryKey(), second.primaryKey());
        if (result != 0) {
            return result;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(first.secondaryKey(), second.secondaryKey());
    }

    /** One step of a hashCode chain: the value's hash (0 for null) added to hash, times multiplier. */
    public static int addHash(Object value, int hash, int multiplier) {
        // For example, value "a" (hash 97) with hash 0 and multiplier 31 gives 3007.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** addHash for a string field. */
    public static int combine(String value, int sum, int multiplier) {
        return addHash(value, sum, multiplier);
    }
}
