package app.launcher;

import android.content.Context;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Small shared steps of the at-a-glance cards: list building, colors and coroutine starts.
 */
public final class Utils {
    public static <T> void addIfNotNull(List<T> list, T item) {
        if (item != null) {
            list.add(item);
        }
    }

    public static int resolveAttrColor(Context context, int attr, android.util.TypedValue value, int defaults) {
        return ThemeColors.resolveColor(context, attr, value, defaults);
    }

    /** The date text for time, in the texts' date format. */
    public static String formatDate(DateTimeTexts texts, java.time.LocalDateTime time) {
        return ((DateTimeTextsImpl) texts).dateFormatter.format(time);
    }

    /** Starts task in scope. */
    public static Job launch(CoroutineScope scope, Function2 task) {
        return Helpers.launch(scope, null, 0, task, 3);
    }

    /** Runs action in scope on the main thread, after what is already queued there. */
    public static Job post(CoroutineScope scope, Function2 action) {
        return Helpers.launch(scope, Dispatchers.getMain(), 0, action, 2);
    }
}
