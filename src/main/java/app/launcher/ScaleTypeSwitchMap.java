/*
 * Builds a lookup from ImageView.ScaleType ordinals to small case numbers so that a switch over
 * scale types can use plain ints. Four types are mapped: FIT_START to 1, FIT_CENTER to 2, FIT_END
 * to 3 and CENTER_INSIDE to 4. Every other ordinal stays 0, so CENTER, for example, matches no
 * numbered case. Each store sits in its own try, so a NoSuchFieldError skips only that one entry.
 */
package app.launcher;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {
    // Maps each ImageView.ScaleType ordinal to its switch case index.
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] ordinalMap = new int[5];
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // Sized by values().length so that every ScaleType ordinal on the running platform has a
        // slot.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypeMap;
    }
}
