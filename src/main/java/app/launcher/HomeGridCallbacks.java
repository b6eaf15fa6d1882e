package app.launcher;

import common.GestureHelper;
import dralalio.launcher.text.FontManager;

/** What the home grid's fast scrollbar asks of the home screen: sections, labels, sizes and listeners. */
public final class HomeGridCallbacks {
    public final FastScrollHost sectionProvider;
    public final NodeChange labelProvider;
    public final FeedbackRenderer itemCount;
    public final GestureHelper itemHeight;
    public final FontManager selectionListener;
    public final ScrollConfig dragListener;

    public HomeGridCallbacks(FastScrollHost sectionProvider, NodeChange labelProvider, FeedbackRenderer itemCount, GestureHelper itemHeight, FontManager selectionListener, ScrollConfig dragListener) {
        this.sectionProvider = sectionProvider;
        this.labelProvider = labelProvider;
        this.itemCount = itemCount;
        this.itemHeight = itemHeight;
        this.selectionListener = selectionListener;
        this.dragListener = dragListener;
    }
}
