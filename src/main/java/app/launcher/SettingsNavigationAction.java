package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

/**
 * A tile of the settings sheets that SettingsPageBuilder fills which leads elsewhere; kind: 2 and
 * 5 the calendar filter (from the agenda sheet and the home widget sheet), 3 contact us and 4
 * uninstall the launcher (the uninstall sheet).
 */
public final class SettingsNavigationAction implements Callback {
    public final SettingsCoordinator coordinator;
    public final int kind;

    public SettingsNavigationAction(SettingsCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        DialogScope sheet = (DialogScope) scope;
        Context context = sheet.context;
        switch (kind) {
            case 3: {
                View anchor = result instanceof View ? (View) result : sheet.customView;
                coordinator.supportMailComposer.sendEmail(context, context.getString(R.string.uninstall_launcher), null, anchor);
                break;
            }
            case 4: {
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            default: {
                // The calendar filter: the device's calendars (MessagingAppTask 9), those the filter
                // lets through ticked (all until one is chosen), or "No calendars found."
                CalendarFilterModel filter = ((CalendarRepository) org.koin.java.KoinJavaComponent.get(CalendarRepository.class)).filter;
                java.util.List<EventSource> calendars;
                try {
                    calendars = (java.util.List<EventSource>) new MessagingAppTask(new CalendarSource(context), null, 9).invokeSuspend(UnitValue.INSTANCE);
                } catch (SecurityException e) {
                    // No calendar permission: no calendars to list.
                    calendars = java.util.Collections.emptyList();
                }
                SelectedIds shown = filter.selection.snapshot();
                java.util.ArrayList<Object> checked = new java.util.ArrayList<>();
                for (EventSource calendar : calendars) if (shown == null || shown.contains(calendar.id)) checked.add(calendar.id);
                ((ReportSink) coordinator.host).post(calendars.isEmpty() ? new DispatchTask(9) : new ThemeMapping(filter, calendars, checked, checked, 1));
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
