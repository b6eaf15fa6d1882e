package b;

/** Builds the images of a page's items. */
public interface ImageBuilder {
}
