package app.launcher;

import android.text.format.DateUtils;

import com.google.android.material.slider.LabelFormatter;

/** The label of the changelog video's progress slider: the position (in ms) as elapsed time, e.g. 01:05. */
public final class PlaybackLabelFormatter implements LabelFormatter {
    @Override
    public String getFormattedValue(float value) {
        return DateUtils.formatElapsedTime((long) (value / 1000f));
    }
}
