package app.launcher;

/**
 * Told when the date and time texts changed (a new minute, day or format).
 */
public interface DateFormatListener {
    void onChanged();
}
