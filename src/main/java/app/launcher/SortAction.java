/*
 * A single callback type whose behaviour is chosen by the caseIndex fixed at construction. Case 0
 * sorts the owner's selected items, case 1 reverts that sort, cases 2 and 3 launch host tasks,
 * case 4 handles calendar permission, and any other index launches a messaging task. Each case
 * works on the owner's state and returns the unit value.
 */
package app.launcher;

import kotlin.jvm.functions.Function4;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class SortAction implements Function4 {
    public final int caseIndex;
    public final SortHost owner;

    public SortAction(SortHost sortHost, int i) {
        this.caseIndex = i;
        this.owner = sortHost;
    }

    @Override
    public final Object invoke(Object event, Object view, Object viewType, Object something) {
        Object actionContext = event;
        View view2 = (View) view;
        ViewType viewType2 = (ViewType) viewType;
        Bundle bundle = (Bundle) something;
        switch (this.caseIndex) {
            case 0:
                final SortHost sortHost = this.owner;
                ArrayList arrayList = sortHost.selectedItemInfoList;
                // A copy is taken before the in-place sort so that case 1 can restore the old
                // order. The copy also lets the next check detect whether sorting changed
                // anything.
                sortHost.selectedItemInfoListBackup = new ArrayList(arrayList);
                CollectionUtils.sortWith(arrayList, AppInfo.SORT_COMPARATOR);
                // Equal lists mean the items were already in sorted order. In that case only a
                // toast is shown and applyOrder is skipped, but the backup stays set.
                if (arrayList.equals(sortHost.selectedItemInfoListBackup)) {
                    Toast.makeText(sortHost.context, R.string.apps_already_sorted, Toast.LENGTH_SHORT).show();
                } else {
                    sortHost.applyOrder();
                }
                return UnitValue.INSTANCE;
            case 1:
                SortHost sortHost2 = this.owner;
                ArrayList arrayList2 = sortHost2.selectedItemInfoListBackup;
                ArrayList arrayList3 = sortHost2.selectedItemInfoList;
                // A revert needs the backup from an earlier sort. Clearing the backup afterwards
                // means a second revert throws instead of reapplying the order.
                if (arrayList2 != null) {
                    arrayList3.clear();
                    arrayList3.addAll(arrayList2);
                    sortHost2.selectedItemInfoListBackup = null;
                    sortHost2.applyOrder();
                } else {
                    throw new IllegalStateException("selectedItemInfoListBackup is null even though revertOrderHsi is visible");
                }
                return UnitValue.INSTANCE;
            case 2:
                SortHost sortHost3 = this.owner;
                CoroutineScopeWrapper coroutineScopeWrapper = sortHost3.scope;
                if (coroutineScopeWrapper == null) {
                    coroutineScopeWrapper = null;
                }
                // Starts SortHostTask variant 0 in the owner's coroutine scope. Case 3 below
                // differs only in using variant 2.
                CoroutineBuilders.launch(coroutineScopeWrapper, null, 0, new SortHostTask(sortHost3, null, 0), 3);
                return UnitValue.INSTANCE;
            case 3:
                SortHost sortHost4 = this.owner;
                CoroutineScopeWrapper coroutineScopeWrapper2 = sortHost4.scope;
                if (coroutineScopeWrapper2 == null) {
                    coroutineScopeWrapper2 = null;
                }
                CoroutineBuilders.launch(coroutineScopeWrapper2, null, 0, new SortHostTask(sortHost4, null, 2), 3);
                return UnitValue.INSTANCE;
            case 4:
                SortHost sortHost5 = this.owner;
                int i = sortHost5.permissionState;
                final PermissionRequester permissionRequester = sortHost5.permissionRequester;
                // Permission state 1 is rejected outright. Otherwise a granted calendar permission
                // wins, even when the state is 2. For example, state 2 with the permission not
                // granted opens the app settings, and state 0 with it not granted submits a dialog
                // continuation to the report channel.
                if (i == 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                } else if (((CalendarSettings) sortHost5.calendarSettings).currentState().granted) {
                    CoroutineScopeWrapper coroutineScopeWrapper3 = sortHost5.scope;
                    if (coroutineScopeWrapper3 == null) {
                        coroutineScopeWrapper3 = null;
                    }
                    CoroutineBuilders.launch(coroutineScopeWrapper3, null, 0, new SortHostTask(sortHost5, null, 1), 3);
                } else if (i == 2) {
                    permissionRequester.openAppSettings();
                } else {
                    final ServiceProvider serviceProvider = new ServiceProvider(15, sortHost5);
                    ((ReportSink) permissionRequester.reportChannel).submit(new DialogContinuation(24, permissionRequester, serviceProvider));
                }
                return UnitValue.INSTANCE;
            default:
                // Catches every caseIndex outside 0 to 4. Assigning the owner to ScreenBase works
                // because SortHost is a ScreenBase subtype.
                ScreenBase screenBase = this.owner;
                CoroutineScopeWrapper coroutineScopeWrapper4 = screenBase.scope;
                if (coroutineScopeWrapper4 == null) {
                    coroutineScopeWrapper4 = null;
                }
                CoroutineBuilders.launch(coroutineScopeWrapper4, null, 0, new MessagingAppTask(screenBase, null, 21), 3);
                return UnitValue.INSTANCE;
        }
    }
}
