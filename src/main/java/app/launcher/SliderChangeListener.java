package app.launcher;

import com.google.android.material.slider.Slider;

/** The changelog video's progress slider: a move by the user seeks the video to that time (ms). */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ChangelogVideoFragment fragment;

    public SliderChangeListener(ChangelogVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        MediaPlaybackController player = fragment.player;
        if (fromUser && player != null) {
            player.exoPlayer.seekTo((long) value);
        }
    }
}
