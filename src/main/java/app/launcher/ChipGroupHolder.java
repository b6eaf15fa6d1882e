package app.launcher;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.ataglance.AtAGlanceStylesActivity;

/**
 * Holds a chip and a group of views. While the user works the crop view, both fade out; the
 * at-a-glance styles screen (kind 0) also uses it for its window insets: the header moves below
 * the status bar and the list ends above the navigation bar.
 */
public final class ChipGroupHolder implements InteractionListener, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object chip;
    public final Object group;

    public ChipGroupHolder(int kind, Object chip, Object group) {
        this.kind = kind;
        this.chip = chip;
        this.group = group;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View header = (View) this.chip;
        header.setPadding(header.getPaddingLeft(), bars.top, header.getPaddingRight(), header.getPaddingBottom());
        View list = ((AtAGlanceStylesActivity) this.group).recyclerView;
        if (list != null) {
            list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bars.bottom);
        }
        return insets;
    }
}
