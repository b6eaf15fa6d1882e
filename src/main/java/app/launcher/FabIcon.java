package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** A floating button's icon: the drawable of an icon resource, loaded in the activity's theme. */
public final class FabIcon {
    public final int iconRes;
    public final Drawable drawable;

    public FabIcon(Context context, int iconRes) {
        this.iconRes = iconRes;
        this.drawable = AppCompatResources.getDrawable(context, iconRes);
    }
}
