package app.launcher;

import android.content.Context;

/** Small helpers of the dialog and result code. */
public final class ResultMapper {
    /** One less than value, for values from 1; 0 throws. */
    public static int decrementChecked(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** Gives the dialog the title and answers the message text, both string resources. */
    public static CharSequence setTextPair(Context context, int titleRes, DialogScope dialog, int messageRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
