package app.launcher;

/** Called when a widget preview row is tapped. */
public interface PreviewClickListener {
    void invoke(WidgetPreviewBinder item);
}
