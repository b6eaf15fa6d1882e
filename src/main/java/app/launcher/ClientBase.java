package app.launcher;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * A client of a Google Play services API, on the library's public GmsClient: getService() gives
 * the bound service's interface once connected.
 */
public abstract class ClientBase<T extends IInterface> extends GmsClient<T> {
    protected ClientBase(Context context, Looper looper, int serviceId, ClientSettings settings) {
        super(context, looper, serviceId, settings);
    }
}
