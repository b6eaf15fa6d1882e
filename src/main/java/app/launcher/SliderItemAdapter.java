package app.launcher;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import kotlinx.coroutines.CoroutineScope;

/** The list of slider rows of a settings sheet; icon loads run in scope. */
public class SliderItemAdapter extends ItemAdapter {
    public final CoroutineScope scope;

    public SliderItemAdapter(CoroutineScope scope) {
        super(SliderItem.class);
        this.scope = scope;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item_row, parent, false));
    }
}
