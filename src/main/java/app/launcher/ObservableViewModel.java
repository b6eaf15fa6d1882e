package app.launcher;

import kotlin.jvm.functions.Function1;

/** A view model that shows the sheet a dialog builder (the listener) fills over its screen. */
public interface ObservableViewModel {
    void addListener(Function1 listener);
}
