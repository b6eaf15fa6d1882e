package app.launcher;

/**
 * The icon at the end of a sheet's neutral button (the "See all" caret), as the button's callback
 * that answers it: the drawable resource, with its content description (none when null).
 */
public final class TrailingIcon implements IconCallback {
    public final int iconRes;
    public final CharSequence contentDescription;

    public TrailingIcon(int iconRes, CharSequence contentDescription) {
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return iconRes;
    }
}
