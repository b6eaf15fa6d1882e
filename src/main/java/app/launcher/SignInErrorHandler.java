package app.launcher;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Tells the user that a sign-in failed and passes the failure on to the callback. */
public final class SignInErrorHandler {

    public Object showError(Object host, View anchor, ErrorStyle style, Throwable error, CharSequence title,
            CharSequence message, ErrorAction action, ErrorCallback callback, Continuation continuation) {
        CharSequence text = message != null ? message : title != null ? title : String.valueOf(error.getMessage());
        Toast.makeText(anchor.getContext(), text, style == ErrorStyle.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onError(error);
        }
        return Unit.INSTANCE;
    }
}
