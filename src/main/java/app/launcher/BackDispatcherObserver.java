package app.launcher;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherObserver implements gP3yHZPiO2 {
    public final GO0Vh6Umjrutz5a handler;
    public final OfDJxSEQwTN9uesZM activity;

    public BackDispatcherObserver(GO0Vh6Umjrutz5a handler, OfDJxSEQwTN9uesZM activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override public final void ER3tDbKEDZKo(NGQUiOhT4QE4CYnuUdO9AzyEB owner, OeyfFa6lWO5IK99s event) {
        // Only ON_CREATE does anything; every other lifecycle event is ignored.
        if (event == OeyfFa6lWO5IK99s.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = r2MUnnbN7zqT.UMFUh1RFku(activity);
            // The dispatcher is stored on the handler before the call below, so it is already set
            // when that call runs.
            handler.hzeaAddnZswKp9rODp = dispatcher;
            handler.hzeaAddnZswKp9rODp(handler.TazAK32B0yURaY);
        }
    }
}
