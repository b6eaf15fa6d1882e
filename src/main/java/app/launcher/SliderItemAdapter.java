package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The list of slider rows of a settings sheet; icon loads run in scope. */
public class SliderItemAdapter extends ItemAdapter {
    public final CoroutineScope scope;

    public SliderItemAdapter(CoroutineScope scope) {
        super(SliderItem.class);
        this.scope = scope;
    }
}
