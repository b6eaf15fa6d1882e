/*
 * Contract for transforming the slice of a byte array given by offset and length.
 */
package app.launcher;

public interface ByteTransform {
    byte[] transform(byte[] data, int offset, int length);
}
