package app.launcher;

import android.view.View;
import android.widget.SeekBar;

/**
 * Follows the slider of one slider row: a move by the user stores the new value (70 + 10 per
 * step, the inverse of the row's binding) in the bound item and tells the item's callback.
 */
public final class SliderRowListener implements SeekBar.OnSeekBarChangeListener {
    public final SliderItemAdapter adapter;
    public final View itemView;
    public final ThemeViewHolder holder;

    public SliderRowListener(SliderItemAdapter adapter, View itemView, ThemeViewHolder holder) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The holder keeps its bound item in scrim (kind 0).
        if (!fromUser || !(holder.scrim instanceof SliderItem)) {
            return;
        }
        SliderItem item = (SliderItem) holder.scrim;
        item.progress = 70 + progress * 10;
        // The callback reads the new value; it takes no action details from a slider.
        item.onChange.invoke(null, Integer.valueOf(item.progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
