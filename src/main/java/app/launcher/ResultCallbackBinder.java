package app.launcher;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder a remote service answers a request through: the answer (a status code and a result
 * bundle) completes the task source; a code other than 0 fails it. kind is the answer's call code.
 */
public final class ResultCallbackBinder extends Binder {
    public final TaskCompletionSource completion;
    public final int kind;

    public ResultCallbackBinder(TaskCompletionSource completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != kind) {
            return false;
        }
        int status = data.readInt();
        Bundle result = data.readInt() != 0 ? data.readBundle(ResultCallbackBinder.class.getClassLoader()) : null;
        if (status == 0) {
            completion.trySetResult(result);
        } else {
            completion.trySetException(new IllegalStateException("Remote call failed with status " + status));
        }
        return true;
    }
}
