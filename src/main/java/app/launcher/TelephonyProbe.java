package app.launcher;

import java.util.concurrent.Executor;

/** Holds the network type that SystemCompat.checkTelephonyCallback finds: 5 for 4G, 10 for 5G NSA. */
public class TelephonyProbe {
    public final Executor executor;
    public int networkType;

    public TelephonyProbe(Executor executor) {
        this.executor = executor;
    }

    public void complete(int networkType) {
        this.networkType = networkType;
    }
}
