/*
 * Base for tiles that show a title and a body text; it finds the body text view in the tile's
 * layout and keeps both texts out of the string form.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public abstract class AbstractTextTile extends BaseTile {
    public final TextView contentTextView;

    public AbstractTextTile(ItemMoveListener itemMoveListener, View view, int i, int i2) {
        // Passes true and false as the two flags of the full constructor.
        this(itemMoveListener, view, i, true, false);
    }

    @Override
    public String toString() {
        CharSequence text = this.titleView.getText();
        CharSequence text2 = this.contentTextView.getText();
        return "Stvh(ht=***, ct=***)";
    }

    public AbstractTextTile(ItemMoveListener itemMoveListener, View view, int i, boolean z, boolean z2) {
        super(itemMoveListener, view, i, z, z2);
        this.contentTextView = (TextView) view.findViewById(R.id.content_text_view);
    }
}
