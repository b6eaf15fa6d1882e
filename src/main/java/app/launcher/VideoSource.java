package app.launcher;

/** Where a video is streamed from: the address of its manifest. */
public final class VideoSource {
    public final String url;

    private VideoSource(String url) {
        this.url = url;
    }

    public static VideoSource of(String url) {
        return new VideoSource(url);
    }

    public static VideoSource invoke(String url) {
        return of(url);
    }

    public static VideoSource create(String url) {
        return of(url);
    }

    public static VideoSource from(String url) {
        return of(url);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoSource && this.url.equals(((VideoSource) other).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "VideoSource(url=" + this.url + ")";
    }
}
