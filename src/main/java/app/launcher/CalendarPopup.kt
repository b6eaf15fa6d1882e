package app.launcher

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The agenda: the coming events of the calendar card's calendars, a row each (its title and times),
 * shown under the tapped date; tapping an event opens the calendar at its time (SwitchedFunction
 * case 6).
 */
class CalendarPopup(@JvmField val context: Context) : PopupWindow(context) {

    /** Loads the events (the events list's task, LauncherTaskLambda 15: with calendar access only) and shows those not hidden. */
    fun show(anchor: View, calendar: CalendarCard) {
        val viewModel = CalendarEventsViewModel(DefaultPermissionChecker(context)) { calendar.calendarSource.comingEvents(System.currentTimeMillis()) }
        calendar.scope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (LauncherTaskLambda(viewModel, null, 15) as suspend CoroutineScope.() -> Any?)(this)
            val state = viewModel.uiState.value as EventsState
            if (state.kind != 1 || !anchor.isAttachedToWindow) return@launch
            val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            for (event in state.events) if ((event as EventInfo).id in state.visibleIds) {
                rows.addView(TextView(context).apply {
                    text = "${event.title.text}\n${event.times}"
                    setPadding(32, 16, 32, 16)
                    setOnClickListener { SwitchedFunction(6, this@CalendarPopup).invoke(it, event) }
                })
            }
            contentView = rows
            isFocusable = true
            showAsDropDown(anchor)
        }
    }
}
