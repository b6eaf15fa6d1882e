package app.launcher;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** Opens a file channel for reading; the caller owns and closes it. */
public interface ChannelOpener {
    FileChannel openChannel() throws FileNotFoundException;
}
