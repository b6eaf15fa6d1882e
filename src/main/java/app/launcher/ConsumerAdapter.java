/*
 * Adapts a java.util.function.Consumer to one of three targets chosen by kind. A location is
 * resumed into a waiting coroutine, and a query result is either collected or dispatched.
 */
package app.launcher;

import android.location.Location;

import dralalio.launcher.weather.location.ExpectedNoLocationException;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final int kind;
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
        case 0:
            Location location = (Location) o;
            BlockingCoroutine continuation = (BlockingCoroutine) target;
            // A null location is not passed through. It resumes the continuation with a
            // LocationFailure wrapping an ExpectedNoLocationException whose cause is a
            // NullPointerException, so the waiting side gets a failure value instead of null.
            if (location == null) {
                NullPointerException nullDrop =
                    new NullPointerException("location null");
                ExpectedNoLocationException expected =
                    new ExpectedNoLocationException(1, nullDrop);
                continuation.resume(new LocationFailure(expected));
                return;
            } else {
                continuation.resume(location);
                return;
            }
        case 1:
            QueryResult queryResult = (QueryResult) o;
            // Each call collects into a new, empty list.
            ArrayList purchaseList = new ArrayList<>();
            ((AccessibilityHost) target).collect(queryResult, purchaseList);
            return;
        // Any kind other than 0 or 1 dispatches the result.
        default:
            ((ActionReceiver) target)
                .dispatch((QueryResult) o);
            return;
        }
    }

    @Override
    public Consumer andThen(Consumer o) {
        return Consumer.super.andThen(o);
    }
}
