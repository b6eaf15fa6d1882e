package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Binds a sheet's text content: kind 1 puts the text into the layout's content text view. */
public final class TextBinder implements ViewBinder {
    public final int kind;
    public final CharSequence text;

    public TextBinder(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object bind(Object host, Object view) {
        ((TextView) ((View) view).findViewById(R.id.content_text_view)).setText(text);
        return UnitValue.INSTANCE;
    }
}
