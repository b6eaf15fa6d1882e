package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/** A text appearance that sets a retrieved typeface on the paint it draws with. */
public interface FontOwner {
    void applyTypeface(Context context, TextPaint paint, Typeface typeface);
}
