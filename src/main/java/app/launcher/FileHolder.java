/*
 * Abstract base that keeps the File passed at construction; subclasses decide what getFile
 * returns.
 */
package app.launcher;

import java.io.File;

public abstract class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }

    public abstract File getFile();
}
