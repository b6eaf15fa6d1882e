/*
 * Builds one TrackInfo per format of a group, marking each as right-sized or not for the viewport.
 * The viewport comes from an explicit Point when one is given, and otherwise from the track
 * selection parameters. The smallest format that still fills it sets a pixel ceiling, and formats
 * above that ceiling or of unknown size are marked not right-sized.
 */
package app.launcher;

import android.graphics.Point;

import androidx.media3.common.TrackSelectionParameters;

public final class SizeSelector implements SelectionFactory {
    public final TrackSelectionParameters parameters;
    public final String label;
    public final int[] groupFlags;
    public final Point viewportSize;

    public SizeSelector(final TrackSelectionParameters parameters, final String label, final int[] groupFlags, final Point viewportSize) {
        this.parameters = parameters;
        this.label = label;
        this.groupFlags = groupFlags;
        this.viewportSize = viewportSize;
    }

    @Override
    public final MediaItemList selectSize(final int groupIndex, final FormatGroup group, final int[] supports) {
        // groupFlags is indexed by group and supports by format, so both arrays must be long
        // enough for these indices.
        final int groupFlag = this.groupFlags[groupIndex];
        int maxWidth;
        if (this.viewportSize != null) {
            maxWidth = this.viewportSize.x;
        }
        else {
            maxWidth = this.parameters.viewportWidth;
        }
        int maxHeight;
        if (this.viewportSize != null) {
            maxHeight = this.viewportSize.y;
        }
        else {
            maxHeight = this.parameters.viewportHeight;
        }
        final boolean orientationMayChange = this.parameters.viewportOrientationMayChange;
        int smallest = Integer.MAX_VALUE;
        int maxPixels;
        // Smallest pixel count among formats that still fill the viewport; larger formats are not a right size.
        computeLimit: {
            // If either viewport side is Integer.MAX_VALUE there is no ceiling and every format is
            // right-sized.
            if (maxWidth != Integer.MAX_VALUE) {
                if (maxHeight != Integer.MAX_VALUE) {
                    for (int i = 0; i < group.length; ++i) {
                        final SampleFormat sampleFormat = group.formats[i];
                        final int width = sampleFormat.width;
                        final int height = sampleFormat.height;
                        // Formats with a zero, negative or unknown side are skipped when finding
                        // the ceiling.
                        if (width > 0 && height > 0) {
                            int fitHeight;
                            int fitWidth;
                            // When orientation may change and the format's landscape-ness differs
                            // from the viewport's, the viewport is turned so that portrait and
                            // landscape compare alike.
                            if (orientationMayChange && width > height != maxWidth > maxHeight) {
                                fitHeight = maxWidth;
                                fitWidth = maxHeight;
                            }
                            else {
                                fitHeight = maxHeight;
                                fitWidth = maxWidth;
                            }
                            Point point;
                            // Compares aspect ratios by cross multiplication. Example: a 1920x1080
                            // viewport and a 3840x2160 format give 3840*1080 = 2160*1920, so point
                            // is (1920, 1080). Then 3840 >= 1881 and 2160 >= 1058, so its 8294400
                            // pixels become the ceiling.
                            if (width * fitHeight >= height * fitWidth) {
                                point = new Point(fitWidth, MathUtil.ceilDivide(height * fitWidth, width));
                            }
                            else {
                                point = new Point(MathUtil.ceilDivide(width * fitHeight, height), fitHeight);
                            }
                            final int pixels = sampleFormat.width * sampleFormat.height;
                            // The 0.98 factor lets a format up to about 2% short of the fitted
                            // size still count as filling it.
                            if (sampleFormat.width >= (int)(point.x * 0.98f) && sampleFormat.height >= (int)(point.y * 0.98f) && pixels < smallest) {
                                smallest = pixels;
                            }
                        }
                    }
                    // If no format fills the viewport, smallest stays Integer.MAX_VALUE and no
                    // format is marked too large.
                    maxPixels = smallest;
                    break computeLimit;
                }
            }
            maxPixels = Integer.MAX_VALUE;
        }
        final ListUtil builder = ListFactory.builder();
        for (int k = 0; k < group.length; ++k) {
            final SampleFormat sampleFormat2 = group.formats[k];
            final int width2 = sampleFormat2.width;
            int pixelCount = -1;
            if (width2 != -1) {
                final int height2 = sampleFormat2.height;
                if (height2 != -1) {
                    pixelCount = width2 * height2;
                }
            }
            boolean rightSize;
            // With the ceiling above, a 1280x720 format (921600 pixels) is right-sized, while a
            // format of unknown size is not.
            if (maxPixels != Integer.MAX_VALUE && (pixelCount == -1 || pixelCount > maxPixels)) {
                rightSize = false;
            }
            else {
                rightSize = true;
            }
            builder.add(new TrackInfo(groupIndex, group, k, this.parameters, supports[k], this.label, groupFlag, rightSize));
        }
        return builder.build();
    }
}
