package app.launcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The app's web API client; enabled while the device has a network with internet access, so a
 * failed call then means the server, not the device, is unreachable.
 */
public class ShortcutIndexImpl implements ShortcutIndex {
    public final Context context;

    public ShortcutIndexImpl(Context context) {
        this.context = context;
    }

    public final boolean isEnabled() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
