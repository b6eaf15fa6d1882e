package app.launcher;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function4;

/**
 * A plain row of a search or selection list: a title (a string resource, or the text when the
 * resource is 0), an optional description, an optional icon and a click callback. ListingItemHost builds
 * these rows.
 */
public final class ListingItem extends ViewType {
    public final int titleRes;
    public final CharSequence title;
    /** The row's kind as the caller gives it (4 for the onboarding pages' explanation rows). */
    public final int kind;
    public final int descriptionRes;
    public final CharSequence description;
    public final int flags2;
    public final int iconRes;
    public final Object icon;
    public final boolean enabled;
    /** The size the icon is shown at (SEARCH for search rows); null leaves the view's own. */
    public final IconSize iconSize;
    /** Called with the selection state, the holder, the view and this row when the row is tapped. */
    public final Function4 onClick;

    public ListingItem(int titleRes, CharSequence title, int kind, int descriptionRes, CharSequence description, int flags2,
            int iconRes, Object icon, boolean enabled, IconSize iconSize, long id, Function4 onClick) {
        // An id of 0 means none was given: the row takes the next one of the shared counter.
        super(0, id != 0L ? id : IdSequence.ids.getAndIncrement());
        this.titleRes = titleRes;
        this.title = title;
        this.kind = kind;
        this.descriptionRes = descriptionRes;
        this.description = description;
        this.flags2 = flags2;
        this.iconRes = iconRes;
        this.icon = icon;
        this.enabled = enabled;
        this.iconSize = iconSize;
        this.onClick = onClick;
    }

    /** The title to show: the resource's text when there is one, else the given text. */
    public final CharSequence titleText(View view) {
        return titleRes != 0 ? view.getContext().getText(titleRes) : title;
    }

    /** The description to show, or null. */
    public final CharSequence descriptionText(View view) {
        return descriptionRes != 0 ? view.getContext().getText(descriptionRes) : description;
    }

    @Override
    public void onBind(BaseViewHolder holder) {
        View view = holder.itemView;
        view.setEnabled(enabled);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setText(titleText(view));
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    @Override
    public void onClick(SelectionState selectionState, BaseViewHolder holder, View view) {
        if (onClick != null && enabled) {
            onClick.invoke(selectionState, holder, view, this);
        }
    }
}
