/*
 * Holds the icon, author-name and text views of a review row, which are looked up once by id when
 * the holder is created, and fills them from a ReviewModel on each bind.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class ReviewViewHolder extends PreviewViewHolderBase {
    public final ImageView authorIcon;
    public final TextView authorName;
    public final TextView reviewText;

    public ReviewViewHolder(View view) {
        super(view);
        this.authorIcon = (ImageView) view.findViewById(R.id.review_author_icon);
        this.authorName = (TextView) view.findViewById(R.id.review_author_name);
        this.reviewText = (TextView) view.findViewById(R.id.review_text);
    }

    @Override
    public final void bind(Object obj) {
        // bind takes an Object but casts it, so anything other than a ReviewModel throws
        // ClassCastException.
        ReviewModel viewModel = (ReviewModel) obj;
        this.authorIcon.setImageDrawable(viewModel.icon);
        this.authorName.setText(viewModel.authorName);
        this.reviewText.setText(viewModel.text);
    }
}
