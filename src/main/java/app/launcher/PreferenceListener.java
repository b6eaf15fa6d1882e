package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Listens to an icon preference of the repository: kind 0 the shape id, which is pushed into the
 * shape flow, kind 1 the reshape flag, which is passed on to the shape change handler; both redraw the icons.
 */
public final class PreferenceListener implements Function0<Unit> {
    public final PreferencesRepository repository;
    public final int kind;

    public PreferenceListener(PreferencesRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 0) {
            if (repository.shapeFlow != null) repository.shapeFlow.setValue(repository.getIconShape());
            // What shows icons draws them again in the new shape.
            IconChangeSource.notifyIconsChanged();
        } else {
            if (repository.shapeChangeHandler != null) repository.shapeChangeHandler.onShapeChanged();
            // What shows icons draws them again, reshaped or not.
            IconChangeSource.notifyIconsChanged();
        }
        return Unit.INSTANCE;
    }
}
