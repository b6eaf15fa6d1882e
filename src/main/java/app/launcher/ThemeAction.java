package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * An entry of the themes screen, by kind: 0 community themes (the community sheet: browse, share
 * the current theme, import a theme, help), 1 the ready-made
 * themes, 2 the user's themes, 3 edit the current theme (the theme editor on the system's wallpaper,
 * which edits the applied theme; target is then the settings activity), 28 create a theme (the wallpaper collection,
 * which opens the theme editor on the picked wallpaper).
 */
public final class ThemeAction implements PrefEntry.Action {
    public final int kind;
    public final Object target;

    public ThemeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        View view = holder.itemView;
        Context context = target instanceof Context ? (Context) target : view.getContext();
        switch (kind) {
            case 0:
                ActionRunner.run(context, new SwitchAction(15, target));
                break;
            case 1:
                ThemesActivityCompanion.launchThemes(1, context, null);
                break;
            case 3: {
                Bundle args = new Bundle();
                args.putParcelable("arg_wallpaper_source", SystemWallpaper.INSTANCE);
                context.startActivity(new Intent(context, ThemeEditorActivity.class).putExtras(args));
                break;
            }
            case 28: {
                Intent intent = new Intent(context, WallpaperCollectionActivity.class);
                intent.setSourceBounds(null);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
                try {
                    context.startActivity(intent, CompatUtils.copyActivityOptionsBundle(options));
                } catch (Exception e) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                ThemesActivityCompanion.launchThemes(2, context, null);
                break;
        }
        return true;
    }
}
