package b;

import android.graphics.Paint;

import app.launcher.SectionItem;
import app.launcher.TextSection;

import java.util.HashMap;
import java.util.List;

/**
 * The measured width of each section's label, by section, and in totalHeight the widest of
 * them.
 */
public final class LabelCache {
    public final HashMap<Object, Float> cache = new HashMap<>();
    /** The same widths under the name the preview scrollbar reads. */
    public final HashMap<Object, Float> context = cache;
    public float totalHeight;

    public void populate(List sections, Paint paint) {
        for (Object section : sections) {
            Object content = ((SectionItem) section).content;
            if (content instanceof TextSection) {
                float width = paint.measureText(((TextSection) content).text);
                cache.put(content, width);
                totalHeight = Math.max(totalHeight, width);
            }
        }
    }

    public void build(List sections, Paint paint) {
        populate(sections, paint);
    }
}
