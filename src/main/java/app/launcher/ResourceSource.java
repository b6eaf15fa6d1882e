package app.launcher;

import android.content.res.Resources;

/** Something that gives the resources icons are drawn with. */
public interface ResourceSource {
    Resources resources();
}
