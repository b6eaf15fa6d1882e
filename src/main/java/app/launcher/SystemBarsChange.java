package app.launcher;

import androidx.core.view.ViewCompat;

import dralalio.launcher.ui.LauncherScreen;

import kotlin.jvm.functions.Function1;

/**
 * Posted to a full-screen page's view model once its system bars were shown or hidden: on the main
 * thread, after the inset dispatch that saw the change, the page's window applies its insets again,
 * so every view lays out for the bars as they now are. (A repeat dispatch with unchanged bars is
 * left alone by the page's inset listener, so this does not repeat.)
 */
public final class SystemBarsChange implements Function1 {
    public final LauncherScreen screen;

    public SystemBarsChange(LauncherScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object invoke(Object viewModel) {
        ViewCompat.requestApplyInsets(screen.getView());
        return UnitValue.INSTANCE;
    }
}
