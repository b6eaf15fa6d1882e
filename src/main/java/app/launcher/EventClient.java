package app.launcher;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

/** The Play services client whose bound service is a EventServiceProxy. */
public abstract class EventClient extends ClientBase<EventServiceProxy> {
    protected EventClient(Context context, Looper looper, int serviceId, ClientSettings settings) {
        super(context, looper, serviceId, settings);
    }
}
