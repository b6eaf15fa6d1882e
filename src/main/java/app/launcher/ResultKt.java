package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.TypedValue;

public final class ResultKt {

    /** Rethrows the exception held by a failed coroutine result; any other value passes. */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }

    /** Appends the drawable, tinted with the theme's colour attribute, as an image span. */
    public static void appendDrawableSpan(SpannableStringBuilder builder, Context context, Drawable drawable, int colorAttr, boolean centered) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, value, true);
        Drawable icon = drawable.mutate();
        icon.setTint(value.data);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        int start = builder.length();
        builder.append(' ');
        builder.setSpan(new ImageSpan(icon, centered ? ImageSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE), start, start + 1, 33);
    }
}
