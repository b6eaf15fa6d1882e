package app.launcher;

import android.os.Bundle;

/**
 * Receives rich content (an image from the keyboard) committed to an input connection; returns
 * whether it was taken.
 */
public interface CommitContentListener {
    boolean onCommitContent(ContentInfoWrapper contentInfo, int flags, Bundle opts);
}
