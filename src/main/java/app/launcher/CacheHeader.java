/*
 * Holds a fixed 24-byte file header of two ints and two longs, and moves it to and from a file.
 * read and write use the same order (version, flags, createdAt, length) in the big-endian form of
 * the Data streams, so a header written and read back compares equal.
 */
package app.launcher;

import java.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheHeader {
    public final int version;
    public final int flags;
    public final long length;
    public final long createdAt;

    /**
     * Parameters take createdAt before length, the order used on disk, though the fields are
     * declared the other way.
     */
    public CacheHeader(int version, int flags, long createdAt, long length) {
        this.version = version;
        this.flags = flags;
        this.createdAt =  createdAt;
        this.length = length;
    }

    /**
     * Reads a header from the input data.
     */
    public static CacheHeader read(File file) throws IOException {
        // A file shorter than 24 bytes ends in an EOFException; any bytes past the header are left
        // unread.
        try (DataInputStream inputStream = new DataInputStream(new FileInputStream(file))) {
            int version = inputStream.readInt();
            int rawFlags = inputStream.readInt();
            long createdAt = inputStream.readLong();
            long length = inputStream.readLong();

            return new CacheHeader(version, rawFlags, createdAt, length);
        }
    }

    /**
     * Writes the header to the data stream, deleting any data in the file.
     */
    public final void write(File file) throws IOException {
        // The delete result is ignored; the output stream truncates the file anyway, so only the
        // 24 header bytes remain.
        file.delete();

        try (DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(file))) {
            outputStream.writeInt(version);
            outputStream.writeInt(flags);
            outputStream.writeLong(createdAt);
            outputStream.writeLong(length);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof CacheHeader))
            return false;
        CacheHeader header = (CacheHeader) o;
        return flags == header.flags && createdAt == header.createdAt && version == header.version && length == header.length;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, createdAt, version, length);
    }
}
