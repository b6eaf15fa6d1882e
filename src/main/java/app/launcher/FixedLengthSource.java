/*
 * Wraps a byte source and checks that exactly expectedLength bytes come through it. Each read adds
 * to bytesRead, and ending early or going past the length throws an IOException that reports both
 * counts. With enforceLength set, requests are capped at the remaining bytes and end of data is
 * reported once the length is reached.
 */
package app.launcher;

import java.io.IOException;

public final class FixedLengthSource extends WrappedSource {
   public final long       expectedLength;
   public final boolean    enforceLength;

   /**
    * Total bytes delivered so far; once it passes expectedLength, every later read asks for 0
    * bytes and throws.
    */
   public long       bytesRead;

   public FixedLengthSource(Source delegate, long expectedLength, boolean enforceLength) {
      super(delegate);
      this.expectedLength = expectedLength;
      this.enforceLength = enforceLength;
   }

   @Override
   public long read( DataBuffer sink, long byteCount) {
      long bytesRemaining;
      long read;
      long bytesRead2;
      DataBuffer overflow;
      if (this.bytesRead > this.expectedLength) {
         bytesRemaining = 0L;
      } else if (this.enforceLength) {
         bytesRemaining = this.expectedLength - this.bytesRead;
         if (bytesRemaining == 0L) {
            return -1L;
         }
         // Example: expected 10, 8 already read, the caller asks for 5, so only 2 are requested.
         bytesRemaining = Math.min(byteCount, bytesRemaining);
      } else {
         bytesRemaining = byteCount;
      }
      read = super.read(sink, bytesRemaining);
      if (read != -1L) {
         this.bytesRead += read;
      }
      // Without enforcement: expected 10, 8 read, 5 arrive, bytesRead becomes 13, so 3 bytes are
      // trimmed from sink and the read throws.
      if ((bytesRead2 = this.bytesRead) < this.expectedLength && read == -1L
              || bytesRead2 > this.expectedLength) {
         if (read > 0L && bytesRead2 > this.expectedLength) {
            // Cut the sink back so it holds no bytes past the expected length.
            bytesRead2 = sink.size - (bytesRead2 - this.expectedLength);
            (overflow = new DataBuffer()).writeAll(sink);
            // Only the bytes up to the computed size are written back; the rest stays in overflow
            // and is discarded.
            sink.write(overflow, bytesRead2);
            overflow.clear();
         }
         throw sneakyThrow(new IOException(LauncherHelpers.concatWithLong(
                 this.expectedLength, "expected ", " bytes but got ").append(this.bytesRead).toString()));
      }
      return read;
   }

   // read() declares no checked exceptions, so the IOException is thrown unchecked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
