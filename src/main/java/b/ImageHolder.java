package b;

/** Holds an image view that is shown once its image is ready. */
public final class ImageHolder {
    public final Object imageView;

    public ImageHolder(Object imageView) {
        this.imageView = imageView;
    }
}
