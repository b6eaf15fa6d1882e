package common;

import androidx.lifecycle.ViewModel;

import app.launcher.ClassRef;
import app.launcher.ExtraScreenArgs;
import app.launcher.FeatureGate;
import app.launcher.FeaturesScreenArgs;
import app.launcher.RootSettingsScreen;
import app.launcher.ServiceScreenArgs;
import app.launcher.SettingsHost;
import app.launcher.SettingsMode;
import app.launcher.SettingsNode;
import app.launcher.ThemesScreenArgs;

import b.ContextKeys;

import dralalio.launcher.settings.SettingsActivity;

import org.koin.core.Koin;

/**
 * The settings activity's view model: the root of the settings tree, which outlives a rotation,
 * and the activity that shows it now. The root's parts come from the Koin root scope.
 */
public final class SettingsModel extends ViewModel {
    public final SettingsNode screenFactory;
    public SettingsActivity activity;

    public SettingsModel() {
        Koin koin = ContextKeys.getKoinApplication();
        this.screenFactory = new RootSettingsScreen(
                (SettingsHost) koin.get(ClassRef.forClass(SettingsHost.class), null, null),
                (SettingsMode) koin.get(ClassRef.forClass(SettingsMode.class), null, null),
                (FeaturesScreenArgs) koin.get(ClassRef.forClass(FeaturesScreenArgs.class), null, null),
                (ExtraScreenArgs) koin.get(ClassRef.forClass(ExtraScreenArgs.class), null, null),
                (ServiceScreenArgs) koin.get(ClassRef.forClass(ServiceScreenArgs.class), null, null),
                (ThemesScreenArgs) koin.get(ClassRef.forClass(ThemesScreenArgs.class), null, null),
                (FeatureGate) koin.get(ClassRef.forClass(FeatureGate.class), null, null));
    }
}
