package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The battery level at a glance, kept up to date from the battery broadcasts. */
public final class BatteryCard extends BroadcastReceiver implements CardUpdateListener {
    public final InfoCardsPresenter presenter;
    public final Context context;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    /** Re-reads the level on every clock tick, in case a broadcast was missed. */
    public final TickingTimeSource statusSource;
    public boolean receiverRegistered;
    public BatteryInfo level;

    public BatteryCard(InfoCardsPresenter presenter) {
        this.presenter = presenter;
        this.context = ((DateTimeTextsImpl) presenter.dateTimeTexts).context;
        this.statusSource = (TickingTimeSource) presenter.timeSource;
        statusSource.listeners.add(this);
        Intent sticky = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        receiverRegistered = true;
        if (sticky != null) {
            update(sticky);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        update(intent);
    }

    @Override
    public final void onChanged() {
        Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            update(sticky);
        }
    }

    private void update(Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        BatteryInfo info = new BatteryInfo(charging, percent + "%");
        if (!info.equals(level)) {
            level = info;
            presenter.updateState();
        }
    }
}
