package app.launcher;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import androidx.core.graphics.PathParser;

/** An icon shape's mask, parsed from its 100 x 100 path data and scaled to the icon's bounds. */
public final class MaskPath {
    public final Path source;
    /** The mask at the bounds' size, at the origin. */
    public final Path path = new Path();
    /** The mask placed on the bounds. */
    public final Path inversePath = new Path();
    /** Left empty until asked for, on every bounds change. */
    public final Region region = new Region();
    private final Matrix matrix = new Matrix();

    public MaskPath(String pathData) {
        this.source = PathParser.createPathFromPathData(pathData);
    }

    public void update(Rect bounds) {
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
        source.transform(matrix, path);
        path.offset(bounds.left, bounds.top, inversePath);
        region.setEmpty();
    }
}
