package app.launcher;

import kotlin.jvm.functions.Function1;

/** A view model that calls its listeners with what they need when it has something to show. */
public interface ObservableViewModel {
    void addListener(Function1 listener);
}
