package app.launcher;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Rich content behind a wrapper: unwrap gives the platform object. For content that a keyboard
 * commits it is an InputContentInfo, whose URI, description and link the defaults read.
 */
public interface ContentInfoImpl {
    Object unwrap();

    default Uri getContentUri() {
        return ((InputContentInfo) unwrap()).getContentUri();
    }

    default ClipDescription getDescription() {
        return ((InputContentInfo) unwrap()).getDescription();
    }

    default Uri getLinkUri() {
        return ((InputContentInfo) unwrap()).getLinkUri();
    }

    /** Asks for read permission on the content URI; throws when it cannot be granted. */
    default void requestPermission() {
        ((InputContentInfo) unwrap()).requestPermission();
    }
}
