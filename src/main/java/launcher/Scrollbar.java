package launcher;

import android.widget.FrameLayout;

import b.FastScroller;

/** A section scrollbar that a view draws over its content. */
public abstract class Scrollbar extends FastScroller {
    public Scrollbar(FrameLayout container) {
        super(container);
    }
}
