/*
 * Runs one of two actions for a click on the purchase screen, chosen by the actionId fixed at
 * construction. invoke takes its second argument as the clicked View, never reads the first, and
 * returns the Unit singleton whichever branch runs.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

public final class ActivityActionHandler implements Function2 {
    public final int actionId;
    public final PurchaseProActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast throws ClassCastException if the second argument is not a View.
        View view = (View) p2;
        // Only actionId 0 opens the system update settings; every other value, negatives included,
        // takes the default branch to the help article.
        switch (this.actionId) {
            case 0:
                // Opens the system update settings screen
                SettingsLauncher.startActivity(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), this.activity, view);
                break;
            default:
                // Opens the help article about unsupported Android versions
                LinkOpener.openUrl(this.activity,
                        "https://help.homescreen.example/article/192-unsupported-android-version");
                break;
        }
        return UnitValue.INSTANCE;
    }

    public ActivityActionHandler(PurchaseProActivity activity, int id) {
        this.actionId = id;
        this.activity = activity;
    }
}
