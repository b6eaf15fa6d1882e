package app.launcher;

import kotlin.jvm.functions.Function1;

/** Runs action with the entry when its toggle is turned on, e.g. to ask for what the feature needs. */
public final class GuardedChangeHandler extends FeatureHandler {
    public final Function1 action;

    public GuardedChangeHandler(int index, FeaturesScreen screen, Function1 action) {
        super(screen, index);
        this.action = action;
    }

    @Override
    public boolean onPrefAction(PrefEntry pref, MapItemViewHolder holder) {
        if (pref instanceof TogglePref && ((TogglePref) pref).checked) {
            return !Boolean.FALSE.equals(action.invoke(true));
        }
        return true;
    }
}
