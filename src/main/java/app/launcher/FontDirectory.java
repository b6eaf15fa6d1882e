/*
 * Resolves the app's private fonts folder under the Context files directory, creating it on
 * demand, and holds a cache and a loader built around this instance. ensureDirectory is the shared
 * check that both accessors rely on.
 */
package app.launcher;

import android.content.Context;

import java.io.File;

public final class FontDirectory {
    public final Context context;
    public final MultiRoleHolder fontCache;
    public final AccessibilityHost fontLoader;

    public FontDirectory(Context context) {
        this.context = context;
        this.fontCache = new MultiRoleHolder(this);
        this.fontLoader = new AccessibilityHost(23, this);
    }

    /**
     * Creates missing folders, then fails if the path still is not a directory. The result of
     * mkdirs is not checked here, so a failed mkdirs surfaces as the IllegalStateException below.
     */
    public static void ensureDirectory(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.isDirectory()) {
            StringBuilder message = new StringBuilder("Path '");
            message.append(file);
            message.append("' exists but is not a directory");
            throw new IllegalStateException(message.toString());
        }
    }

    public final File getFontDirectory() {
        File file = new File(this.context.getFilesDir(), "fonts");
        ensureDirectory(file);
        return file;
    }

    /** The fonts folder, as the backup sees it. */
    public final File getFontsDirectory() {
        return getFontDirectory();
    }
}
