package app.launcher;

import android.graphics.drawable.Drawable;

/** One review row as ReviewViewHolder shows it: the author's picture and name, and the review text. */
public final class ReviewModel {
    public final Drawable icon;
    public final CharSequence authorName;
    public final CharSequence text;

    public ReviewModel(Drawable icon, CharSequence authorName, CharSequence text) {
        this.icon = icon;
        this.authorName = authorName;
        this.text = text;
    }
}
