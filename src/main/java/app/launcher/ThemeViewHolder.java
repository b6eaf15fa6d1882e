/*
 * Holds one list row in one of two layouts chosen by the constructor: kind 0 is a slider row bound
 * to a SliderItem, kind 1 is a wallpaper card bound to a WallpaperItem. Several fields change role
 * with kind, so bind must cast them to match: secondaryText, loadJob, scrim and infoView each mean
 * different things in the two modes. In both modes bind cancels the coroutine started by the
 * previous bind before launching a new one, so a recycled holder stops loading for an item it no
 * longer shows.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import b.ContextKeys;
import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.google.android.material.card.MaterialCardView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ThemeViewHolder extends BindableViewHolder {

    public final ItemAdapter host;
    public final int kind;

    public final TextView titleText;
    /**
     * A TextView for kind 0; for kind 1 the object from ContextKeys.createContext, used as the
     * CoroutineScope of wallpaper loads.
     */
    public final Object secondaryText;
    public final ImageView icon;
    public final View infoView;
    /**
     * Kind 0: the running image-load Job or null; kind 1: the MaterialCardView item view.
     */
    public Object loadJob;
    /**
     * Kind 0: the SliderItem last bound; kind 1: the scrim View.
     */
    public Object scrim;
    private Job wallpaperJob;

    public ThemeViewHolder(SliderItemAdapter adapter, View itemView) {
        super(itemView);
        kind = 0;
        titleText = itemView.findViewById(R.id.header_text_view);
        this.host = adapter;
        secondaryText = itemView.findViewById(R.id.secondary_text_view);
        icon = itemView.findViewById(R.id.icon_image_view);
        final ModernSeekBar modernSeekBar = itemView.findViewById(R.id.slider);
        infoView = modernSeekBar;
        modernSeekBar.setOnSeekBarChangeListener(new SliderRowListener(adapter, itemView, this));
    }

    public ThemeViewHolder(WallpaperAdapter adapter, View itemView) {
        super(itemView);
        kind = 1;
        host = adapter;
        secondaryText = ContextKeys.createContext();
        icon = itemView.findViewById(R.id.wallpaper_thumbnail);
        infoView = itemView.findViewById(R.id.info_icon);
        titleText = itemView.findViewById(R.id.wallpaper_name);
        scrim = itemView.findViewById(R.id.scrim_view);
        loadJob = (MaterialCardView) itemView;
    }

    @Override
    public final void bind(ListItem item) {
        switch (kind) {
            case 0: {
                SliderItem sliderItem = (SliderItem) item;
                ModernSeekBar modernSeekBar = (ModernSeekBar) infoView;

                this.scrim = sliderItem;

                titleText.setText(sliderItem.title);
                ((TextView) secondaryText).setVisibility(View.GONE);

                modernSeekBar.setMax(8);
                // Maps progress in steps of 10 from 70 onto 0..8, e.g. 100 gives (100 - 70) / 10 =
                // 3, the default mark; integer division drops remainders, so 95 gives 2.
                modernSeekBar.setProgress((sliderItem.progress - 70) / 10);
                modernSeekBar.setDefault(3);

                final AppCompatImageView appCompatImageView = (AppCompatImageView) this.icon;
                if (appCompatImageView != null) {
                    // Cancels a load still running from the previous bind before the icon is
                    // reset.
                    final Job job = (Job) this.loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.loadJob = null;
                    appCompatImageView.setVisibility(View.VISIBLE);
                    if (sliderItem.hasImage) {
                        appCompatImageView.setImageDrawable(sliderItem.image);
                    } else {
                        // The icon stays empty until the coroutine launched on the adapter's scope
                        // supplies an image; its Job is kept so the next bind can cancel it.
                        appCompatImageView.setImageDrawable(null);
                        SliderItemAdapter adapter = (SliderItemAdapter) host;
                        this.loadJob = CoroutineBuilders.launch(adapter.scope, null, 0, new CoroutineBlock(sliderItem, adapter, appCompatImageView, null, 20), 3);
                    }
                }
                return;
            }
            default: {
                View view = this.itemView;
                Context context = view.getContext();
                WallpaperAdapter adapter = (WallpaperAdapter) host;
                WallpaperItem wallpaperItem = (WallpaperItem) item;
                // The wallpaper load is launched in this holder's own scope, and an earlier one
                // still running is cancelled on rebind.
                if (wallpaperJob != null) {
                    wallpaperJob.cancel(null);
                }
                wallpaperJob = (Job) CoroutineBuilders.launch((CoroutineScope) this.secondaryText, null, 0, new CoroutineBlock(context, wallpaperItem.info, adapter, (ThemeViewHolder) this, null, 28), 3);
                // One set of theme colors drives the title, its shadow, the scrim, the card ripple
                // and tint, and the info icon tint.
                ThemeColors readThemeColors = WallpaperAdapter.readThemeColors(adapter, context);
                titleText.setTextColor(readThemeColors.textColor);
                Resources resources = view.getResources();
                // Shadow radius and vertical offset come from integer resources, with no
                // horizontal offset.
                titleText.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0.0f, resources.getInteger(R.integer.shadow_dy), readThemeColors.shadowColor);
                ((View) scrim).setBackground(ScrimFactory.createScrim(readThemeColors.shadowColor, 80));
                MaterialCardView materialCardView = (MaterialCardView) loadJob;
                materialCardView.setRippleColor(ColorStateList.valueOf(readThemeColors.rippleColor));
                materialCardView.setBackgroundTintList(ColorStateList.valueOf(readThemeColors.backgroundTint));
                Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_no_internet_connection);
                DrawableTinter.tint(drawable, readThemeColors.iconTint);
                ImageView imageView = (ImageView) infoView;
                imageView.setImageDrawable(drawable);
                // The tinted info icon is set but left hidden.
                imageView.setVisibility(View.GONE);
                titleText.setText(wallpaperItem.info.title);
                return;
            }
        }
    }
}
