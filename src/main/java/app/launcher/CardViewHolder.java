package app.launcher;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.RetryAction;
import dralalio.launcher.R;

/**
 * A card of the wallpaper list. Button cards (made with the adapter) show an icon and a label:
 * the own-image card (WallpaperButtonCardItem) and the missing-wallpaper card (RetryAction, which
 * shows how to use a picture of one's own), the icon in the screen's text colour. The text card
 * (WallpaperTextCardItem) shows that the server can't be reached.
 */
public final class CardViewHolder extends PreviewViewHolderBase {
    public final WallpaperCollectionAdapter adapter;
    public final ImageView iconView;
    public final TextView headerView;
    public final TextView contentView;

    public CardViewHolder(WallpaperCollectionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.headerView = (TextView) view.findViewById(R.id.header_text_view);
        this.contentView = (TextView) view.findViewById(R.id.content_text_view);
    }

    public CardViewHolder(View view) {
        this(null, view);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof WallpaperTextCardItem) {
            this.headerView.setText(R.string.error_no_server_connection);
            if (this.contentView != null) {
                this.contentView.setVisibility(View.GONE);
            }
            return;
        }
        boolean retry = item instanceof RetryAction;
        this.headerView.setText(retry ? R.string.wallpaper_missing_wallpaper_hint_title : R.string.wallpaper_unavailable_dialog_select_new_wallpaper);
        if (this.iconView != null) {
            this.iconView.setImageResource(retry ? R.drawable.ic_ip_act_help : R.drawable.ic_ip_act_wallpaper);
            if (this.adapter != null) {
                CollectionColors colors = WallpaperCollectionAdapter.resolveColors(this.adapter, this.itemView.getContext());
                this.iconView.setImageTintList(ColorStateList.valueOf(colors.onBackgroundColor));
            }
        }
    }
}
