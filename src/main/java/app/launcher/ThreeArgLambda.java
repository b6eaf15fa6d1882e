package app.launcher;

import android.database.Cursor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * A callback over three captured values; kind picks the body: 10 tells a subscriber the result of
 * the task it waited on, 13 reads the dropped-event counts into metrics, 6 activates remote
 * settings once both the fetched and the activated set are loaded.
 */
public final class ThreeArgLambda implements OnCompleteListener, Function1, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ThreeArgLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        ((StateSubscriber) third).onUpdate(task.isSuccessful() ? task.getResult() : null);
    }

    /** Kind 13: one metric per row (log source, reason, count), grouped by log source. */
    @Override
    public Object invoke(Object cursorArg) {
        Cursor cursor = (Cursor) cursorArg;
        Map<String, List<Object>> bySource = (Map<String, List<Object>>) second;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<Object> counts = bySource.get(source);
            if (counts == null) {
                counts = new ArrayList<>();
                bySource.put(source, counts);
            }
            counts.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        return new ClientMetrics(null, new ArrayList<Object>(bySource.entrySet()), null, "");
    }

    /** Kind 6: a failed fetch fails the activation; with nothing fetched, nothing is activated. */
    @Override
    public Object then(Task task) {
        Task fetched = (Task) second;
        if (!fetched.isSuccessful()) {
            return Tasks.forException(fetched.getException() != null ? fetched.getException() : new IllegalStateException("Fetch failed"));
        }
        return Tasks.forResult(fetched.getResult() != null);
    }
}
