package app.launcher;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The sort page's sorts that need more than the labels (SortAction launches them on the page's
 * scope). Like SortAction's alphabetical sort, the order before the sort is kept as the backup that
 * "revert" restores, an unchanged order only shows a toast, and a changed one is applied.
 * kind 0: newest installed first; kind 1: smart sort, most used first (SortAction starts it only
 * with the grant); kind 2: most recently used first. The usage window is 30 days.
 */
public final class SortHostTask extends SuspendLambda implements SuspendFunction {
    private static final long USAGE_WINDOW_MS = 30L * 24 * 60 * 60 * 1000;

    public final SortHost host;
    public final int kind;

    public SortHostTask(SortHost host, Continuation continuation, int kind) {
        super(2, continuation);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SortHostTask(host, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SortHostTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<AppInfo> list = host.selectedItemInfoList;
        final Map<String, Long> keys = kind == 0 ? installTimes(host.context, list) : usage(host.context, kind == 1);
        host.selectedItemInfoListBackup = new ArrayList<>(list);
        // Highest value first; apps without a value keep their order at the end.
        Collections.sort(list, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                Long va = keys.get(a.packageName);
                Long vb = keys.get(b.packageName);
                return Long.compare(vb == null ? Long.MIN_VALUE : vb, va == null ? Long.MIN_VALUE : va);
            }
        });
        if (list.equals(host.selectedItemInfoListBackup)) {
            Toast.makeText(host.context, R.string.apps_already_sorted, Toast.LENGTH_SHORT).show();
        } else {
            host.applyOrder();
        }
        return UnitValue.INSTANCE;
    }

    private static Map<String, Long> installTimes(Context context, ArrayList<AppInfo> apps) {
        Map<String, Long> times = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        for (AppInfo app : apps) {
            try {
                times.put(app.packageName, packageManager.getPackageInfo(app.packageName, 0).firstInstallTime);
            } catch (PackageManager.NameNotFoundException e) {
                // an app that is gone sorts last
            }
        }
        return times;
    }

    /** Foreground time (totalTime) or the last use, by package, over the usage window. */
    private static Map<String, Long> usage(Context context, boolean totalTime) {
        Map<String, Long> values = new HashMap<>();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return values;
        }
        long end = System.currentTimeMillis();
        for (Map.Entry<String, UsageStats> entry : manager.queryAndAggregateUsageStats(end - USAGE_WINDOW_MS, end).entrySet()) {
            UsageStats stats = entry.getValue();
            values.put(entry.getKey(), totalTime ? stats.getTotalTimeInForeground() : stats.getLastTimeUsed());
        }
        return values;
    }
}
