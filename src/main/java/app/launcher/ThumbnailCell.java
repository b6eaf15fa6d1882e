package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/** A thumbnail that fills the container it sits in. */
public class ThumbnailCell extends AppCompatImageView {
    public ThumbnailCell(Context context) {
        super(context);
    }

    public ThumbnailCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the container's inner size, once the container is laid out. */
    public void bind(ViewGroup container) {
        int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
        int height = container.getHeight() - container.getPaddingTop() - container.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }
}
