/*
 * Tracks the current name and, when it changes, creates an empty marker file for it through the
 * request state. Every read and write of the shared FileState happens under its monitor, so
 * concurrent updateName calls run one at a time.
 */
package app.launcher;

import java.util.Objects;

import java.io.IOException;

public final class NameFileWriter {
    public final FileManager manager;
    public final FileState fileState;

    public NameFileWriter(FileManager fileManager, RequestState requestState) {
        this.manager = fileManager;
        this.fileState = new FileState(requestState);
    }

    public final void updateName(String str) {
        String suffix;
        synchronized (fileState) {
            if (!Objects.equals((String) fileState.currentName, str)) {
                RequestState requestState = (RequestState) fileState.requestState;
                suffix = (String) fileState.suffix;
                // A null name or suffix skips the file but still records the name, so repeating
                // the same value later does nothing.
                if (str != null && suffix != null) {
                    // an empty marker file records the new name
                    try {
                        // The file name is "aqs." plus the suffix; a suffix "x" gives "aqs.x". An
                        // IOException is ignored and the name is still recorded.
                        requestState.resolveFile(str, "aqs." + suffix).createNewFile();
                    } catch (IOException unused) {
                    }
                }
                fileState.currentName = str;
            }
        }
    }
}
