/*
 * A preference row whose widget is a check-box arrow that shows or hides an extra text block under
 * the row. Binding inflates that text view once, stores it as the check box's tag and syncs its
 * text, font, colour and visibility from the fields. A widget click flips expanded and animates
 * the same visibility change. Clicks read the tag set during binding, so onBindViewHolder must run
 * for a holder before onWidgetClick.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import dralalio.launcher.R;

public final class ExpandTextPreference extends PrefEntry {

    public CharSequence summaryText;
    public final int textRes;
    public final boolean monospace;
    public boolean expanded;

    public ExpandTextPreference(String key) {
        super(key);
        // -1 marks no text resource, so binding falls back to summaryText.
        textRes = -1;
        monospace = true;
    }

    @Override
    public final int getWidgetLayoutResource() {
        return R.layout.map_preference_widget_expand_arrow;
    }

    @Override
    public final void onWidgetClick(MapItemViewHolder holder) {
        // The flag is flipped first so the check box and visibility below both follow the new
        // state.
        expanded = !expanded;

        CheckBox checkBox = (CheckBox) holder.widget;
        checkBox.setChecked(expanded);
        TextView text = (TextView) checkBox.getTag();
        // The transition is started before the visibility change so ChangeBounds animates the
        // parent's new layout instead of jumping.
        TransitionManager.beginDelayedTransition((ViewGroup) text.getParent(), new ChangeBounds());
        text.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBindViewHolder(MapItemViewHolder holder) {
        super.onBindViewHolder(holder);
        CheckBox checkBox = (CheckBox) holder.widget;

        Object checkBoxTag = checkBox.getTag();
        // A recycled holder already carries its text view as the tag, so a second inflate is
        // skipped.
        TextView textView = checkBoxTag instanceof TextView ? (TextView) checkBoxTag : null;

        if (textView == null) {
            Context context = checkBox.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            // With a non-null root, inflate attaches the layout to holder.parent and returns that
            // root, so findViewById searches the parent.
            View view = from.inflate(R.layout.map_preference_expand_text, (ViewGroup) holder.parent);
            textView = (TextView) view.findViewById(android.R.id.message);
        }
        checkBox.setTag(textView);

        // A set resource wins over summaryText.
        if (textRes != -1) {
            textView.setText(textRes);
        } else {
            textView.setText(summaryText);
        }
        textView.setTypeface(monospace ? Typeface.MONOSPACE : Typeface.SANS_SERIF);

        // Reads the theme's background colour, falling back to the default colour resource when
        // the theme does not set it; the TypedArray is recycled right after use.
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(new int[]{R.attr.expandableTextBackgroundColor});
        textView.setBackgroundColor(obtainStyledAttributes.getColor(0, ColorCompat.getColor(textView.getContext(), R.color.expandableTextBackgroundColorDefault)));
        obtainStyledAttributes.recycle();
        // enabled comes from PrefEntry, so a disabled row also greys its text.
        textView.setEnabled(enabled);
        checkBox.setChecked(expanded);
        // Rebinding animates as well, so restoring the expanded state is never an abrupt jump.
        TransitionManager.beginDelayedTransition((ViewGroup) textView.getParent(), new ChangeBounds());
        textView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

}
