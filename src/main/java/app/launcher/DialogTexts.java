package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

/** Texts of dialog sheets that are set on the sheet while they are made. */
public final class DialogTexts {
    private DialogTexts() {
    }

    /** A bold title line followed by the message, for the sheet to show as its message. */
    public static CharSequence setTitleAndGetText(Context context, int titleRes, DialogScope dialog, int messageRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(context.getText(titleRes)).append('\n');
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), 17);
        builder.append(context.getText(messageRes));
        return new SpannedString(builder);
    }

    /**
     * Sets the sheet's message and gives the text of textRes, such as a button's label. In
     * defaults, bit 2 leaves the message unpadded and bit 4 not centred.
     */
    public static CharSequence setMessageAndGetText(Context context, int messageRes, DialogScope dialog, int defaults, int textRes) {
        if (dialog.message != null) {
            throw new IllegalStateException("You already set the message; it cannot be set twice.");
        }
        dialog.message = context.getText(messageRes);
        dialog.messagePadded = (defaults & 2) == 0;
        dialog.messageCentered = (defaults & 4) == 0;
        return context.getText(textRes);
    }
}
