package app.launcher;

import android.widget.TextView;

/** A search list row that shows one line of text, such as a section header or a prompt. */
public class TextRowItem extends ViewType {
    public final CharSequence text;

    public TextRowItem(int viewType, CharSequence text) {
        super(viewType);
        this.text = text;
    }

    /** A row showing spec's text. */
    public TextRowItem(TextSpec spec) {
        this(0, spec.text);
    }

    @Override
    public void onBind(BaseViewHolder holder) {
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(this.text);
        }
    }
}
