/*
 * Builds, on each invoke, the object selected by index for a ThemeEditorFragment. Index 0 combines
 * Koin-provided ThemeDeps with the fragment's layout inflater, and 1 reads the lazily created
 * style into a color grid. Index 2 wraps a Koin-provided CollectorHost, 3 returns the current
 * color index, and any other index submits a draft theme action and returns Unit. Lazy values are
 * created on their first getValue and reused after that.
 */
package app.launcher;

import android.view.LayoutInflater;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class SwitchingProvider implements Function0 {
    public final int index;
    public final ThemeEditorFragment component;

    public SwitchingProvider(ThemeEditorFragment component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ThemeEditorFragment baseFragment = this.component;
                // ThemeDeps is looked up in the fragment's Koin scope each time, and a new
                // ValueProvider2 is built on every call.
                ThemeDeps themeDeps = (ThemeDeps) AndroidKoinScopeExtKt.getKoinScope(baseFragment).get(ClassRef.of(ThemeDeps.class), null, null);
                // The fragment creates its inflater once and caches it; later calls reuse it.
                LayoutInflater layoutInflater = baseFragment.getLayoutInflater();
                return new ValueProvider2(layoutInflater, themeDeps.actor, themeDeps.captureId, themeDeps.state, themeDeps.truncHasher, themeDeps.trunc, themeDeps.full, themeDeps.idIndex);
            case 1:
                ThemeStyle style = (ThemeStyle) ((Lazy) this.component.styleState).getValue();
                return new ThemeColorGrid(style.first, style.second);
            case 2:
                return new CollectorProvider((CollectorHost) AndroidKoinScopeExtKt.getKoinScope(this.component).get(ClassRef.of(CollectorHost.class), null, null));
            case 3:
                return ((Number) this.component.getViewModel().colorIndexLiveData.reader.getValue()).intValue();
            default:
                ThemeEditorFragment themeEditorFragment = this.component;
                ThemeDraft draft = (ThemeDraft) ((Lazy) themeEditorFragment.draftTheme).getValue();
                // noThemeId is true when the view model's themeIdState reads false.
                boolean noThemeId = !((Boolean) themeEditorFragment.getViewModel().themeIdState.reader.getValue()).booleanValue();
                int colorIndex = ((Number) themeEditorFragment.getViewModel().colorIndexLiveData.reader.getValue()).intValue();
                // Refers to the view model's updateDraftTextThemeModeStrategy(int) method and is
                // handed to the action as a one-argument function.
                FunctionReference function1 = new FunctionReference(1, themeEditorFragment.getViewModel(), WallpaperViewModel.class, "updateDraftTextThemeModeStrategy", "updateDraftTextThemeModeStrategy(I)V", 0, 0, 17);
                // The draft must be a MarginProvider, or the cast throws ClassCastException; its
                // host receives the action.
                MarginProvider marginProvider = (MarginProvider) draft;
                CollectorHost host = marginProvider.host;
                DraftThemeAction action = new DraftThemeAction(colorIndex, noThemeId, marginProvider, function1);
                ((ReportSink) host).submit(action);
                return Unit.INSTANCE;
        }
    }
}
