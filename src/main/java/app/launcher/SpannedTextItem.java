/*
 * Wraps spannable text in a NOTICE-category view type that inflates the secondary purchase text
 * tile layout; two items count as the same when their text objects are equal under equals.
 */
package app.launcher;

import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class SpannedTextItem extends ViewType {
    public final SpannableStringBuilder text;

    public SpannedTextItem(SpannableStringBuilder text) {
        super(TileCategory.NOTICE, 0);
        this.text = text;
    }

    @Override
    public final boolean isSameAs(Object other) {
        ViewType that = (ViewType) other;
        if (that instanceof SpannedTextItem) {
            // Any other ViewType is never the same as this item, whatever its contents.
            return ((SpannedTextItem) that).text.equals(this.text);
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_secondary_text;
    }
}
