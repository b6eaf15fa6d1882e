package app.launcher;

import android.content.res.Resources;

import dralalio.launcher.R;

/** Texts of the wellbeing surveys: an app option is labelled with its usage time. */
public final class SurveyTexts {
    public final Resources resources;

    public SurveyTexts(Resources resources) {
        this.resources = resources;
    }

    /**
     * The usage time as whole hours and minutes ("1 h 30 min"); no hours part under one hour.
     * minHours and the defaults mask are kept for the callers' form; they change nothing.
     */
    public static LabelValue optionLabel(SurveyTexts texts, long millis, int minHours, int defaults) {
        int hours = (int) (millis / (60L * 60 * 1000));
        int minutes = (int) (millis % (60L * 60 * 1000) / (60L * 1000));
        String minutesText = texts.resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, minutes);
        String text = hours > 0 ? texts.resources.getQuantityString(R.plurals.duration_hours_shortest, hours, hours) + " " + minutesText : minutesText;
        return new LabelValue(text);
    }
}
