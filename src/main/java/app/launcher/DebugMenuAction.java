/*
 * Builds the content of one of four debug bottom-sheet dialogs, chosen by the kind given at
 * construction, using the DebugDumper owner for preferences and coroutines. Each call fills the
 * DialogScope argument with a title and then a message, buttons or a text input, and returns
 * UnitValue.INSTANCE.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import b.ContextKeys;
import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

public final class DebugMenuAction implements Function1 {

    /**
     * Selects the dialog in invoke: 0 exports cached icons, 1 shows the usage id, 2 shows weather
     * location age, and any other value builds the link shortcut input.
     */
    public final int kind;

    public final DebugDumper owner;

    public DebugMenuAction(DebugDumper debugDumper, int i) {
        this.kind = i;
        this.owner = debugDumper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        DebugDumper debugDumper = this.owner;
        // Every branch casts the argument to DialogScope, so invoke must only receive a DialogScope
        // or it throws ClassCastException.
        switch (i) {
            case 0:
                DialogScope showBottomSheet = (DialogScope) obj;
                showBottomSheet.setTitle("Exporting cached icons...");
                showBottomSheet.launch(new ExportIconsCoroutine(debugDumper, null));
                return unitValue;
            case 1:
                DialogScope showBottomSheet2 = (DialogScope) obj;
                showBottomSheet2.setTitle("UsageId");
                // getValue on the owner's Lazy creates the SharedPreferences on first use, and the
                // store reads the usage id from them.
                UsageIdStore usageIdStore = new UsageIdStore((SharedPreferences) ((Lazy) debugDumper.prefsLazy).getValue());
                // Receives the sheet's context and the hash code of the current usage id, and is
                // handed to the header lambda below.
                HashPattern isButtonEnabled = new HashPattern(showBottomSheet2.context, usageIdStore.usageId.hashCode());
                showBottomSheet2.setHeader(false, true, new LauncherSuspendLambda2(debugDumper, isButtonEnabled, null, 28));
                // The same string is shown as the message and given to the copy action, so the
                // copied text matches what is displayed.
                String questionName = usageIdStore.usageId.toString();
                DialogSheetUtils.setMessage(showBottomSheet2, questionName, 2);
                DialogSheetUtils.addActionButton(showBottomSheet2, showBottomSheet2.context.getText(R.string.button_copy), null, false, false, new OpenLinkAction(questionName, null, 0), 30);
                DialogSheetUtils.addButton(showBottomSheet2, "Reset", new AllowAccessAction(usageIdStore, null, 3), 2);
                return unitValue;
            case 2:
                DialogScope addAction = (DialogScope) obj;
                addAction.setTitle("Weather debug data");
                long currentTimeMillis = System.currentTimeMillis();
                // Milliseconds since the stored location timestamp; if the key is absent the
                // default 0 makes this equal to the current epoch time.
                long elapsed = currentTimeMillis - ((WeatherSettingsImpl) (WeatherSettings) ContextKeys.getKoinApplication().get(ClassRef.of(WeatherSettings.class), null, null)).prefs.getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L);
                Context context = addAction.context;
                // Split the elapsed time into whole hours and the remaining minutes.
                int hours = (int) (elapsed / 3600000L);
                // Example: elapsed 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour, and the
                // remainder of 1,800,000 divided by 60,000 gives 30 minutes.
                int minutes = (int) (elapsed % 3600000L / 60000L);
                Resources resources = context.getResources();
                // The plural resources choose singular or plural wording from the counts, and each
                // count is also passed as the format argument.
                String message = "Location was updated " + StringConcat.concat(resources.getQuantityString(R.plurals.duration_hours_shortest, hours, Integer.valueOf(hours)), " ", resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, Integer.valueOf(minutes))) + " ago.";
                DialogSheetUtils.setMessage(addAction, message, 2);
                return unitValue;
            default:
                DialogScope showBottomSheet3 = (DialogScope) obj;
                showBottomSheet3.setTitle("Add link shortcut");
                // Fallback for every kind other than 0, 1 and 2; entered text is handled by a
                // RefreshAction bound to the owner.
                DialogSheetUtils.addTextInput(showBottomSheet3, null, "URL", "https://shortcut.example", 0, 0, null, null, new RefreshAction(3, debugDumper), null, 1465);
                return unitValue;
        }
    }
}
