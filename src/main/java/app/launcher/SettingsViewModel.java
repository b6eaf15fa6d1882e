package app.launcher;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The settings activity's navigation: the screen context shown now; popping goes back to a parent. */
public final class SettingsViewModel extends ViewModel {
    public final MutableStateFlow currentScreen = StateFlowKt.MutableStateFlow(null);
    /** The keys of the pages opened on the root page, in order: a recreated activity opens them again. */
    public final java.util.ArrayList<String> openPages = new java.util.ArrayList<>();

    public final void popScreen(OnboardingScreenContext parent) {
        this.currentScreen.setValue(parent);
    }
}
