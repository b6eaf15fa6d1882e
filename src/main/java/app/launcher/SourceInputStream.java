/*
 * Adapts a buffer source to InputStream in two modes chosen by kind: 0 reads directly from an
 * in-memory Buffer, and any other value treats the source as a RealSource whose own buffer is
 * refilled from upstream in 8192-byte steps when empty. Every method switches on kind and casts
 * the same field, so kind must match the object's real type or a ClassCastException follows. In
 * RealSource mode, calls on a closed source throw IOException("closed").
 */
package app.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {
    /**
     * Decides which cast each method applies to source.
     */
    public final int kind;
    public final BufferSource source;

    public SourceInputStream(BufferSource source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    private final void setup() {
    }

    @Override
    public final int available() throws IOException {
        long size;
        switch (kind) {
            case 0:
                // The clamp keeps the int cast from overflowing: a size of 3,000,000,000 reports
                // 2,147,483,647.
                size = Math.min(((Buffer) source).size, Integer.MAX_VALUE);
                break;
            default:
                RealSource source = (RealSource) this.source;
                if (source.closed) {
                    throw new IOException("closed");
                }
                // Counts only bytes already buffered; nothing is pulled from upstream here.
                size = Math.min(source.buffer.size, Integer.MAX_VALUE);
                break;
        }
        return (int) size;
    }

    @Override
    public final void close() {
        switch (kind) {
            case 0:
                // Closing in Buffer mode does nothing, so the buffer stays readable.
                break;
            default:
                final RealSource source = (RealSource) this.source;
                source.close();
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (kind) {
            case 0:
                final Buffer buffer = (Buffer) this.source;
                if (buffer.size <= 0) {
                    return -1;
                }
                // Masking turns the signed byte into 0..255, so a byte of -1 returns 255 and is
                // not mistaken for end of stream.
                return buffer.readByte() & 0xFF;
            default:
                final RealSource source = (RealSource) this.source;
                final Buffer sourceBuffer = source.buffer;
                if (source.closed) {
                    throw new IOException("closed");
                }
                // Upstream is asked for up to 8192 bytes only when the buffer is empty; -1 from it
                // means end of stream.
                if (sourceBuffer.size == 0 && source.source.read(sourceBuffer, 8192L) == -1L) {
                    return -1;
                }
                return sourceBuffer.readByte() & 0xFF;
        }
    }

    @Override
    public final int read(final byte[] byteArray, final int offset, int byteCount) throws IOException {
        switch (kind) {
            case 0:
                // Buffer mode relies on the Buffer's own read for argument checks and
                // end-of-stream handling.
                return ((Buffer) source).read(byteArray, offset, byteCount);
            default:
                final RealSource source = (RealSource) this.source;
                final Buffer buffer = source.buffer;
                if (source.closed) {
                    throw new IOException("closed");
                }
                // Arguments are checked before any refill, so bad ranges fail without reading
                // upstream.
                Installer.checkOffsetAndCount(byteArray.length, offset, byteCount);
                if (buffer.size == 0 && source.source.read(buffer, 8192L) == -1L) {
                    return -1;
                }
                // May return fewer than byteCount, at most what the buffer holds after one refill.
                return buffer.read(byteArray, offset, byteCount);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return source + ".inputStream()";
            default:
                return source + ".inputStream()";
        }
    }

    @Override
    public long transferTo(final OutputStream outputStream) throws IOException {
        switch (kind) {
            case 1:
                final RealSource source = (RealSource) this.source;
                final Buffer sourceBuffer = source.buffer;
                if (source.closed) {
                    throw new IOException("closed");
                }
                long totalCopiedBytes = 0L;
                // Each pass drains the whole buffer, then refills; the loop ends only when the
                // buffer is empty and upstream returns -1.
                while (sourceBuffer.size != 0 || source.source.read(sourceBuffer, 8192L) != -1L) {
                    final long bytesAvailable = sourceBuffer.size;
                    totalCopiedBytes += bytesAvailable;
                    final long remainingBytes = bytesAvailable;
                    Installer.checkOffsetAndCount(bytesAvailable, 0L, remainingBytes);
                    Segment segment = sourceBuffer.head;
                    long bytesLeftToCopy = remainingBytes;
                    while (bytesLeftToCopy > 0) {
                        // Writes at most the rest of the current segment: with pos 100, limit 8192
                        // and 10,000 bytes left, it writes 8,092.
                        final int segmentBytesLeft = (int) Math.min(bytesLeftToCopy, segment.limit - segment.pos);
                        outputStream.write(segment.data, segment.pos, segmentBytesLeft);
                        segment.pos += segmentBytesLeft;
                        sourceBuffer.size -= segmentBytesLeft;
                        bytesLeftToCopy -= segmentBytesLeft;
                        // A fully drained segment is unlinked, the buffer's head moves to the next
                        // one, and the old segment goes back to the pool.
                        if (segment.pos == segment.limit) {
                            final Segment popped = segment.pop();
                            sourceBuffer.head = popped;
                            SegmentPool.recycle(segment);
                            segment = popped;
                        }
                    }
                }
                return totalCopiedBytes;
            default:
                // Only kind 1 takes the segment-copy path; other kinds use the InputStream
                // default.
                return super.transferTo(outputStream);
        }
    }
}
