package app.launcher;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The receiving side of a remote call's answer: the service calls back with a status code, and
 * the task completes, with no result for 0 (success) and with an ApiException otherwise.
 */
public class ResultCallbackStub extends Binder {
    public final TaskSource taskSource;
    public final int kind;

    public ResultCallbackStub(TaskSource taskSource, int kind) {
        this.taskSource = taskSource;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        if (status == 0) {
            taskSource.trySetResult(null);
        } else {
            taskSource.trySetException(new ApiException(new Status(status)));
        }
        return true;
    }
}
