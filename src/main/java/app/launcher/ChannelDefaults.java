/*
 * Holds the default channel buffer size, read through LazyFactory.getIntProperty with fallback 64
 * and bounds 1 and 2147483646.
 */
package app.launcher;

public final class ChannelDefaults {
    public static final ChannelDefaults instance = new ChannelDefaults();
    public static final int defaultBuffer = (int) LazyFactory.getIntProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
}
