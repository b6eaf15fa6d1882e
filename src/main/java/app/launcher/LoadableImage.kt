package app.launcher

/** A wallpaper source that the image loader reads: [data] is what it loads. */
interface LoadableImage {
    val data: Any
}
