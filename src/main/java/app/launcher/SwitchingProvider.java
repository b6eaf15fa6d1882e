package app.launcher;

import android.view.LayoutInflater;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Supplies a different value for ThemeEditorFragment depending on index.
 */
public final class SwitchingProvider implements ActionSupplier {
    public final int index;
    public final ThemeEditorFragment component;

    public SwitchingProvider(ThemeEditorFragment component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override // app.launcher.ActionSupplier
    public final Object get() {
        switch (this.index) {
            case 0:
                BaseFragment baseFragment = this.component;
                ThemeDeps themeDeps = (ThemeDeps) AndroidKoinScopeExtKt.getKoinScope(baseFragment).get(ClassRef.of(ThemeDeps.class), null, null);
                LayoutInflater layoutInflater = baseFragment.layoutInflater;
                // The inflater is created once and cached on the fragment, and later calls reuse
                // it.
                if (layoutInflater == null) {
                    layoutInflater = baseFragment.createInflater(null);
                    baseFragment.layoutInflater = layoutInflater;
                }
                return new ValueProvider2(layoutInflater, themeDeps.actor, themeDeps.captureId, themeDeps.state, themeDeps.truncHasher, themeDeps.trunc, themeDeps.full, themeDeps.idIndex);
            case 1:
                ThemeStyle style = (ThemeStyle) ((Lazy) this.component.styleState).getValue();
                return new ThemeColorGrid(style.first, style.second);
            case 2:
                return new CollectorProvider((CollectorHost) AndroidKoinScopeExtKt.getKoinScope(this.component).get(ClassRef.of(CollectorHost.class), null, null));
            case 3:
                // Expects the view model's color index to hold a non-null Number.
                return ((Number) this.component.getViewModel().colorIndexLiveData.reader.getValue()).intValue();
            // Any index other than 0 to 3 builds nothing. It submits a DraftThemeAction to the
            // draft's host and returns Unit.
            default:
                ThemeEditorFragment themeEditorFragment = this.component;
                ThemeDraft draft = (ThemeDraft) ((Lazy) themeEditorFragment.draftTheme).getValue();
                boolean noThemeId = !((Boolean) themeEditorFragment.getViewModel().themeIdState.reader.getValue()).booleanValue();
                int colorIndex = ((Number) themeEditorFragment.getViewModel().colorIndexLiveData.reader.getValue()).intValue();
                // Binds the view model's updateDraftTextThemeModeStrategy(int) as the action's
                // callback.
                FunctionReference function1 = new FunctionReference(1, themeEditorFragment.getViewModel(), WallpaperViewModel.class, "updateDraftTextThemeModeStrategy", "updateDraftTextThemeModeStrategy(I)V", 0, 0, 17);
                // The draft must be a MarginProvider, otherwise this cast throws
                // ClassCastException.
                MarginProvider marginProvider = (MarginProvider) draft;
                CollectorHost host = marginProvider.host;
                DraftThemeAction action = new DraftThemeAction(colorIndex, noThemeId, marginProvider, function1);
                ((ReportSink) host).submit(action);
                return Unit.INSTANCE;
        }
    }
}
