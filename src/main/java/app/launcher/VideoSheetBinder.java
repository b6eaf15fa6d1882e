package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a notice's video sheet: plays source on the sheet's surface (as VideoItemBinder does),
 * titles the surface for accessibility, and reports a tap on the video through action.
 */
public final class VideoSheetBinder implements Function1 {
    public final VideoConfig config;
    public final VideoSource source;
    public final String title;
    public final ActionInvoker action;
    public final int kind;

    public VideoSheetBinder(VideoConfig config, VideoSource source, String title, ActionInvoker action, int kind) {
        this.config = config;
        this.source = source;
        this.title = title;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View) object;
        new VideoItemBinder(kind, config, source).invoke(view);
        View surface = view.findViewById(R.id.surface_view);
        surface.setContentDescription(title);
        surface.setOnClickListener(v -> action.invoke(v, null));
        return Unit.INSTANCE;
    }
}
