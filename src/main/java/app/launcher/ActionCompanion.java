package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * The names and icons of the built-in shortcut actions (ShortcutAction2), by action id. The ids
 * are the ones ShortcutAction2.perform handles; any other id is a programming error.
 */
public final class ActionCompanion {
    public final String getLabel(Context context, int actionId) {
        return context.getString(getLabelRes(actionId));
    }

    public final int getLabelRes(int actionId) {
        switch (actionId) {
            case 1: return R.string.action_home_screen;
            case 2: return R.string.calendar_dialog_title;
            case 3: return R.string.action_voice_search;
            case 4: return R.string.action_google_text_assist;
            case 6: return R.string.action_google_search;
            case 7: return R.string.action_lock_screen;
            case 16: return R.string.action_work_apps_on;
            case 17: return R.string.action_work_apps_off;
            case 20: return R.string.action_pro;
            case 21: return R.string.pref_title;
            case 24: return R.string.action_recently_installed;
            case 25: return R.string.action_flashlight;
            case 30: return R.string.action_private_space_lock;
            case 31: return R.string.action_private_space_unlock;
            case 32: return R.string.action_change_wallpaper;
            case 33: return R.string.action_private_space_settings;
            case 90: return R.string.action_coin_flip;
            default: throw new SwitchCaseException(actionId);
        }
    }

    public final int getIconRes(int actionId) {
        switch (actionId) {
            case 1: return R.drawable.ic_ip_act_home;
            case 2: return R.drawable.ic_ip_act_calendar;
            case 3: return R.drawable.ic_ip_act_search;
            case 4: return R.drawable.ic_ip_act_keyboard;
            case 6: return R.drawable.ic_ip_act_search;
            case 7: return R.drawable.ic_ip_act_lock;
            case 16: return R.drawable.ic_ip_act_briefcase;
            case 17: return R.drawable.ic_ip_act_briefcase;
            case 20: return R.drawable.ic_ip_act_ic_fluent_gift;
            case 21: return R.drawable.ic_ip_act_settings;
            case 24: return R.drawable.ic_ip_act_recently_installed;
            case 25: return R.drawable.ic_ip_act_flash;
            case 30: return R.drawable.ic_ip_act_lock;
            case 31: return R.drawable.ic_ip_act_shield;
            case 32: return R.drawable.ic_ip_act_wallpaper;
            case 33: return R.drawable.ic_ip_act_sliders;
            case 90: return R.drawable.ic_ip_act_circle;
            default: throw new SwitchCaseException(actionId);
        }
    }
}
