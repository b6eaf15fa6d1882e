package app.launcher;

import androidx.dynamicanimation.animation.SpringForce;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The home screen's controller, built by HomeFragment with itself and the card callbacks: the
 * home state and selection, the FAB's render spec, the coin-flip job and the edit mode.
 */
public final class HomeController {
    public final HomeFragment fragment;
    /** The fragment in its role as listener of the home cards. */
    public final Object listener;
    public final Object homeState;
    public final SelectionState selectionState;
    public final CollectorHost presenter;
    public final ProfileSource widgetHostState;
    public final RenderState renderState;
    public final Object themeManager;
    /** The other card callbacks, in the order they were passed. */
    public final Object[] callbacks;
    public Job coinFlipJob;
    /** The spring that brings the action button back to its place after it was lifted. */
    public final Lazy springSpecLazy = LazyKt.lazy(() -> new SpringForce()
            .setStiffness(SpringForce.STIFFNESS_MEDIUM)
            .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY));
    public boolean editMode;
    public boolean showMostUsed;

    public HomeController(HomeFragment fragment, Object listener, Object homeState, SelectionState selectionState,
                          CollectorHost presenter, ProfileSource widgetHostState, RenderState renderState, Object themeManager,
                          Object... callbacks) {
        this.fragment = fragment;
        this.listener = listener;
        this.homeState = homeState;
        this.selectionState = selectionState;
        this.presenter = presenter;
        this.widgetHostState = widgetHostState;
        this.renderState = renderState;
        this.themeManager = themeManager;
        this.callbacks = callbacks;
        this.showMostUsed = fragment.preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", true);
    }

    /** Gives the home items to the host again. */
    public final void refreshHost() {
        fragment.refreshHost();
    }

    public final void setEditMode(boolean editMode) {
        if (this.editMode == editMode) return;
        this.editMode = editMode;
        refreshHost();
    }

    /** Back to the plain home screen: no edit mode, no selection, no coin flip running. */
    public final void reset() {
        Job job = coinFlipJob;
        if (job != null) job.cancel(null);
        coinFlipJob = null;
        selectionState.onSelectionCleared();
        editMode = false;
        refreshHost();
    }

    /** What the FAB shows; null while it shows nothing. */
    public static final class RenderState {
        public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);
    }
}
