/*
 * Bridges a seek bar to a theme setting. User drags re-render a preview view, and releasing the
 * bar sends a derived value to the host's scrim slider callback.
 */
package app.launcher;

import android.view.View;
import android.widget.SeekBar;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final ProgressOwner owner;
    public final View progressView;
    public final ThemeViewHolder host;

    public ProgressChangeListener(ProgressOwner owner, View progressView, ThemeViewHolder host) {
        this.owner = owner;
        this.progressView = progressView;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code are ignored, so only user drags re-render the preview.
        if (fromUser) {
            ((ViewRenderer) owner.renderer).renderView(progressView);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SliderItem scrimHolder = (SliderItem) host.scrim;
        // When the host has no scrim slider, releasing the bar does nothing.
        if (scrimHolder == null)
            return;
        // Example: progress 3 gives 70 + 30 = 100, which is sent to the callback.
        int progress = seekBar.getProgress();

        // each seek bar step is 10, starting from 70
        scrimHolder.onChange.invoke(owner.resources, 70 + progress * 10);
    }
}
