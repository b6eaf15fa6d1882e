package app.launcher;

import androidx.media3.extractor.text.CuesWithTiming;

/** Receives the subtitle cues that a parser produces, one timed group at a time. */
public interface CueCollector {
    void onCues(CuesWithTiming cues);
}
