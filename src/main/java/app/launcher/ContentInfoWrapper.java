package app.launcher;

/**
 * Rich content that a keyboard commits (its URI, description and link), behind the
 * implementation that the platform version gives.
 */
public final class ContentInfoWrapper {
    public final ContentInfoImpl impl;

    public ContentInfoWrapper(ContentInfoImpl impl) {
        this.impl = impl;
    }
}
