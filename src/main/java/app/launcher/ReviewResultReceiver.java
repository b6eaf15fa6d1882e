package app.launcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** Completes source when the review dialog reports back, whatever its result. */
public final class ReviewResultReceiver extends ResultReceiver {
    public final CompletionSource source;
    public final int kind;

    public ReviewResultReceiver(Handler handler, CompletionSource source, int kind) {
        super(handler);
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.complete();
    }
}
