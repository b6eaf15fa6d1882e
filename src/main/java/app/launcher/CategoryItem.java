package app.launcher;

import android.content.Context;

/** The heading row of a selection page: its title and, when not 0, a description under it. */
public class CategoryItem extends TextRowItem {
    public final int titleRes;
    public final int descriptionRes;
    public final CharSequence description;

    public CategoryItem(Context context, int titleRes, int descriptionRes) {
        super(0, context.getText(titleRes));
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.description = descriptionRes != 0 ? context.getText(descriptionRes) : null;
    }

    /** The two objects are the row's optional icon and action, which these rows leave out. */
    public CategoryItem(Context context, int titleRes, int descriptionRes, Object icon, Object action, int mask) {
        this(context, titleRes, descriptionRes);
    }
}
