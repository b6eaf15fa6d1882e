/*
 * Immutable value holding a resumed result together with an optional cancel handler, an optional
 * cancellation callback, an idempotent-resume token and a cancellation cause. Instances never
 * change; copy builds a new one with some fields replaced. equals and hashCode compare every field
 * with null-safe equality, so two instances with equal fields are interchangeable.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation {
    public final Object result;
    public final ErrorCallback cancelHandler;
    public final CancelCallback onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bit flags in i choose which arguments become null: 2 drops errorCallback, 4 drops function1
     * and 16 drops th, while idempotentResume is always null. Example: i = 6 keeps only obj and
     * th.
     */
    public CompletedContinuation(Object obj, ErrorCallback errorCallback, CancelCallback function1, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : errorCallback, (i & 4) != 0 ? null : function1, (Object) null, (i & 16) != 0 ? null : th);
    }

    public CompletedContinuation(Object obj, ErrorCallback errorCallback, CancelCallback function1, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = errorCallback;
        this.onCancellation = function1;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Keeps result, onCancellation and idempotentResume. Bit 2 of i keeps the old cancelHandler,
     * otherwise the given errorCallback is used. Example: copy(c, null, ex, 2) keeps c's handler
     * and sets cancelCause to ex.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, ErrorCallback errorCallback, Throwable th, int i) {
        Object obj = completedContinuation.result;
        ErrorCallback errorCallback2 = (i & 2) != 0 ? completedContinuation.cancelHandler : errorCallback;
        CancelCallback function1 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, errorCallback2, function1, obj2, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompletedContinuation) {
                CompletedContinuation other = (CompletedContinuation) obj;
                // Any field pair that differs, with null equal only to null, makes the objects
                // unequal.
                if (!Intrinsics.areEqual(this.result, other.result) || !Intrinsics.areEqual(this.cancelHandler, other.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, other.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, other.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, other.cancelCause)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Polynomial hash with multiplier 31 over the five fields in declaration order, where a
        // null field counts as 0; an instance with all fields null hashes to 0.
        int hashCode = (this.result == null ? 0 : this.result.hashCode()) * 31;
        ErrorCallback errorCallback = this.cancelHandler;
        int hashCode2 = (hashCode + (errorCallback == null ? 0 : errorCallback.hashCode())) * 31;
        CancelCallback function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj == null ? 0 : obj.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
