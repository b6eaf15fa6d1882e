/*
 * Runs one of seven small coroutine bodies chosen by the `kind` field, all in a single
 * SuspendLambda class. `invoke` casts its first argument to the expected receiver, calls `create`
 * for a new instance of the same kind, and runs that instance's `invokeSuspend` with UnitValue.
 * `invokeSuspend` first passes the resumed value through ResultChecks.throwOnFailure and then logs
 * a line, returns a fixed value, or reports whether a geocoder is present. Kinds 3 and 4 differ
 * because `invoke` builds an instance for them but does not run it.
 */
package app.launcher;

import android.content.Context;
import android.location.Geocoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ExternalObserver extends SuspendLambda implements ObserverFunction {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int kind;

    /**
     * `arity` goes straight to SuspendLambda; `create` always passes 2, one receiver plus the
     * continuation.
     */
    public ExternalObserver(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fn, Object completion) {
        // Kinds 0 to 2 and 5 all return UnitValue.INSTANCE to the caller and drop whatever the new
        // instance's `invokeSuspend` returns.
        switch (kind) {
            case 0: {
                FlowCollector receiver = (FlowCollector) fn;
                // Each call gets its own instance from `create`, so no run shares `this` as its
                // continuation frame.
                ExternalObserver observer = (ExternalObserver) create(receiver, (Continuation) completion);
                UnitValue unit = UnitValue.INSTANCE;
                observer.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FlowCollector receiver = (FlowCollector) fn;
                ExternalObserver observer = (ExternalObserver) create(receiver, (Continuation) completion);
                UnitValue unit = UnitValue.INSTANCE;
                observer.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                FlowCollector receiver = (FlowCollector) fn;
                ExternalObserver observer = (ExternalObserver) create(receiver, (Continuation) completion);
                UnitValue unit = UnitValue.INSTANCE;
                observer.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                Context context = (Context) fn;
                // The created instance is discarded here, and the failure check runs on UnitValue
                // rather than on a resumed value, so this branch always returns null.
                create(context, (Continuation) completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            }
            case 4: {
                Context context = (Context) fn;
                create(context, (Continuation) completion);
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return null;
            }
            case 5: {
                FlowCollector receiver = (FlowCollector) fn;
                ExternalObserver observer = (ExternalObserver) create(receiver, (Continuation) completion);
                UnitValue unit = UnitValue.INSTANCE;
                observer.invokeSuspend(unit);
                return unit;
            }
            // Any kind other than 0 to 5 lands here and, unlike the other branches, returns the
            // body's own result, a boxed Boolean.
            default: {
                CoroutineScope scope = (CoroutineScope) fn;
                return ((ExternalObserver) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (kind) {
            case 0:
                ResultChecks.throwOnFailure(o);
                Log2.logger.logInfo("ExternalTextColorChangeObserver initialized");
                return UnitValue.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(o);
                Log2.logger.logInfo("ExternalThemeColorChangeObserver initialized");
                return UnitValue.INSTANCE;
            case 2:
                ResultChecks.throwOnFailure(o);
                Log2.logger.logInfo("ExternalTopPaddingChangeObserver initialized");
                return UnitValue.INSTANCE;
            case 3:
                ResultChecks.throwOnFailure(o);
                return null;
            case 4:
                ResultChecks.throwOnFailure(o);
                return null;
            case 5:
                ResultChecks.throwOnFailure(o);
                return UnitValue.INSTANCE;
            default:
                ResultChecks.throwOnFailure(o);
                // Geocoder.isPresent reports whether the Android platform has a geocoder
                // implementation; the primitive boolean is autoboxed for the Object return type.
                return Geocoder.isPresent();
        }
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // The receiver `o` is ignored. Because the default branch builds kind 6, an instance with
        // any kind outside 0 to 5 produces a copy whose kind is 6.
        switch (kind) {
            case 0:
                return new ExternalObserver(2, 0, completion);
            case 1:
                return new ExternalObserver(2, 1, completion);
            case 2:
                return new ExternalObserver(2, 2, completion);
            case 3:
                return new ExternalObserver(2, 3, completion);
            case 4:
                return new ExternalObserver(2, 4, completion);
            case 5:
                return new ExternalObserver(2, 5, completion);
            default:
                return new ExternalObserver(2, 6, completion);
        }
    }
}
