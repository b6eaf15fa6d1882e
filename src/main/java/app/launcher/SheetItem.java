package app.launcher;

/**
 * One entry of a dialog sheet, at its position in the sheet; an item built from a spec carries
 * what the spec filled in instead.
 */
public class SheetItem {
    public final int index;

    public SheetItem(int index) {
        this.index = index;
    }

    public CharSequence title, subtitle, summary, description, hint;
    public Object leadingIcon, trailingIcon, onClick, onLongClick, iconLoader;
    public boolean isChecked, isCheckable, showDivider, isDestructive, dismissOnClick, isPro, isNew, isBeta, isHidden;
    public int order;

    public SheetItem(CharSequence title, CharSequence subtitle, Object leadingIcon, Object trailingIcon, Object onClick,
            CharSequence summary, CharSequence description, boolean isChecked, boolean isCheckable, CharSequence hint,
            Object iconLoader, boolean showDivider, boolean isDestructive, boolean dismissOnClick, int order,
            Object onLongClick, boolean isPro, boolean isNew, boolean isBeta, boolean isHidden) {
        this(-1);
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
        this.summary = summary;
        this.description = description;
        this.isChecked = isChecked;
        this.isCheckable = isCheckable;
        this.hint = hint;
        this.iconLoader = iconLoader;
        this.showDivider = showDivider;
        this.isDestructive = isDestructive;
        this.dismissOnClick = dismissOnClick;
        this.order = order;
        this.onLongClick = onLongClick;
        this.isPro = isPro;
        this.isNew = isNew;
        this.isBeta = isBeta;
        this.isHidden = isHidden;
    }
}
