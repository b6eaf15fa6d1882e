package app.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory, with a journal of its operations: the least
 * recently used entries are removed once the cache grows beyond its maximum size, and the journal
 * is rewritten from the live entries once it holds too many redundant lines.
 */
public final class JournalCache {
    public final Object lock = new Object();
    public final File directory;
    public final File journalFile;
    public final long maxSize;
    /** Entry key -> size in bytes, least recently used first. */
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;
    public int redundantOpCount;
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public BufferedSinkWrapper journalWriter;

    public JournalCache(File directory, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, "journal");
        this.maxSize = maxSize;
    }

    /** Removes least recently used entries until the cache fits its maximum size. */
    public final void trimToSize() throws IOException {
        while (size > maxSize) {
            Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Long> eldest = it.next();
            File file = new File(directory, eldest.getKey());
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= eldest.getValue();
            it.remove();
            redundantOpCount++;
            if (journalWriter != null) {
                journalWriter.writeUtf8("REMOVE " + eldest.getKey() + "\n");
            }
        }
        mostRecentTrimFailed = false;
    }

    /** Writes a new journal holding only the live entries, then appends to it. */
    public final void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File tmp = new File(directory, "journal.tmp");
        BufferedSinkWrapper writer = new BufferedSinkWrapper(new FileOutputStream(tmp));
        try {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.writeUtf8("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        } finally {
            writer.close();
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("failed to rename " + tmp);
        }
        journalWriter = new BufferedSinkWrapper(new FileOutputStream(journalFile, true));
        redundantOpCount = 0;
        mostRecentRebuildFailed = false;
    }
}
