package app.launcher;

import android.net.Uri;
import kotlin.coroutines.Continuation;

/** Opens a link by fetching what it points at through its provider. */
public final class UriOpener {
    /** Fetches the content a link points at. */
    public interface Provider {
        Object fetchByUri(Uri uri, Continuation continuation);
    }

    public final Provider provider;

    public UriOpener(Provider provider) {
        this.provider = provider;
    }
}
