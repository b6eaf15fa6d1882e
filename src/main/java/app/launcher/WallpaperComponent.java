package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the wallpaper index once it is loaded (null until then). */
public class WallpaperComponent {
    public final State state = new State();

    public static final class State {
        public final MutableStateFlow<WallpaperIndex> flow = StateFlowKt.MutableStateFlow(null);
    }
}
