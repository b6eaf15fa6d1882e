package app.launcher;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/** The Play services client whose bound service is a RequestServiceProxy. */
public abstract class RequestClient extends ClientBase<RequestServiceProxy> {
    protected RequestClient(Context context, Looper looper, int serviceId, ClientSettings settings) {
        super(context, looper, serviceId, settings);
    }
}
