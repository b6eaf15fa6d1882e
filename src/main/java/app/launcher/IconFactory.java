package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * count distinct icons of the app's own icon set, picked at random when made; create gives the one
 * at an index (0 until count).
 */
public final class IconFactory {
    public static final class Icon {
        public final int resId;

        public Icon(int resId) {
            this.resId = resId;
        }
    }

    public final int count;
    private final int[] resIds;

    public IconFactory(int count) {
        this.count = count;
        ArrayList<Object> icons = new ArrayList<>(IconMaps.iconResByPackage.values());
        Collections.shuffle(icons);
        this.resIds = new int[count];
        for (int i = 0; i < count && i < icons.size(); i++) {
            resIds[i] = ((Number) icons.get(i)).intValue();
        }
    }

    public Icon create(Context context, int index) {
        return new Icon(resIds[index]);
    }
}
