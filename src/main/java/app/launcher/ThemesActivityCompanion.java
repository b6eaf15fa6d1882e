/*
 * Opens the themes screen, either growing out of a given view or sliding in from the bottom. Both
 * paths log the same analytics event, put the theme type into an extras bundle under arg_type, and
 * start ThemesActivity with animation options. If starting the activity throws, they show a short
 * unknown-error toast instead of passing the exception on.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;

public class ThemesActivityCompanion {
    public static void launchThemesFromView(ThemesActivityCompanion companion, View view, int i) {
        // bit 2 of i picks type 1, otherwise type 2
        int type = (i & 2) != 0 ? 1 : 2;
        // Calling getClass makes a null companion throw NullPointerException here, before anything
        // is logged or launched.
        companion.getClass();
        AnalyticsLogger analyticsCompanion = AnalyticsEvent.Companion;
        AnalyticsLogger.logEvent(analyticsCompanion, "menu_open_themes");
        ThemesArgs.Companion argsCompanion = ThemesArgs.Companion;
        argsCompanion.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("arg_type", ThemesArgType.toArgString(type));
        Context context = view.getContext();
        Intent intent = new Intent(context, ThemesActivity.class);
        intent.putExtras(bundle);
        intent.setSourceBounds(ActivityScopeProvider.getSourceBounds(view));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // The scale-up starts from the largest square centred in the view, whose side is the
        // shorter dimension. For a 300 by 100 view the square starts at x 100, y 0 with side 100,
        // and for a 100 by 300 view it starts at x 0, y 100.
        ActivityOptions makeScaleUpAnimation = measuredWidth >= measuredHeight ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
        try {
            context.startActivity(intent, CompatUtils.copyActivityOptionsBundle(makeScaleUpAnimation));
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    public static void launchThemes(int i, Context context, String str) {
        AnalyticsLogger analyticsCompanion = AnalyticsEvent.Companion;
        AnalyticsLogger.logEvent(analyticsCompanion, "menu_open_themes");
        ThemesArgs.Companion argsCompanion = ThemesArgs.Companion;
        argsCompanion.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("arg_type", ThemesArgType.toArgString(i));
        // A null theme id leaves arg_selected_theme_id out of the extras entirely rather than
        // storing a null value under it.
        if (str != null) {
            bundle.putString("arg_selected_theme_id", str);
        }
        Intent intent = new Intent(context, ThemesActivity.class);
        intent.putExtras(bundle);
        intent.setSourceBounds(null);
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
        try {
            context.startActivity(intent, CompatUtils.copyActivityOptionsBundle(makeCustomAnimation));
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
