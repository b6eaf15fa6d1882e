package app.launcher;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;

/**
 * A swatch of the theme colour grid was tapped: its colour becomes the selected one, every swatch
 * (keyed by colour in swatches) is drawn anew so only the picked one has the ring, the grid's host
 * is told, and onPicked (a suspending function of host and colour) is started on the main thread.
 */
public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorSelectionHost host;
    public final int color;
    public final ArrayList swatchViews;
    public final Ref.IntRef selected;
    public final LinkedHashMap swatches;
    public final int currentColor;
    public final IconItem onPicked;

    public ColorSwatchClickListener(ColorSelectionHost host, int color, ArrayList swatchViews, Ref.IntRef selected,
            LinkedHashMap swatches, int currentColor, IconItem onPicked) {
        this.host = host;
        this.color = color;
        this.swatchViews = swatchViews;
        this.selected = selected;
        this.swatches = swatches;
        this.currentColor = currentColor;
        this.onPicked = onPicked;
    }

    @Override
    public void onClick(View view) {
        if (selected.element == color) {
            return;
        }
        selected.element = color;
        for (Object entry : swatches.entrySet()) {
            Map.Entry swatch = (Map.Entry) entry;
            ((ImageView) swatch.getValue()).setImageDrawable(ThemeColorGrid.createSwatch(currentColor, selected, (Integer) swatch.getKey()));
        }
        host.onColorSelected(color);
        if (onPicked != null) {
            // Invoking the suspend lambda with a completion starts it here, on the main thread;
            // a suspension resumes on the main dispatcher.
            onPicked.invoke(host, color, new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getMain().getImmediate();
                }

                @Override
                public void resumeWith(Object result) {
                    kotlin.ResultKt.throwOnFailure(result);
                }
            });
        }
    }
}
