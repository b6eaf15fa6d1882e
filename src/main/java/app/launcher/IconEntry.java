/*
 * Describes an icon by its size, name, path and source. The bitmap is the only field that can be
 * set after construction.
 */
package app.launcher;

import android.graphics.Bitmap;

public final class IconEntry {
    public final int width;
    public final String source;
    public Bitmap bitmap;
    public final int height;
    public final String name;
    public final String path;

    public IconEntry(int width, int height, String name, String path, String source) {

        this.width = width;
        this.height = height;
        this.name = name;
        this.path = path;
        this.source = source;
    }
}
