package app.launcher;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells 5G NSA (code 10) from 4G (code 5) by the display info's override network type. */
final class ProbeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final TelephonyProbe probe;

    ProbeCallback(TelephonyProbe probe) {
        this.probe = probe;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        probe.complete(type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED ? 10 : 5);
    }
}
