package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link's click: opens the url (kind 8) from the context. */
public final class UrlLambda implements Function0<Unit> {
    public final int kind;
    public final Context context;
    public final String url;

    public UrlLambda(int kind, Context context, String url) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public Unit invoke() {
        LinkOpener.open(context, url);
        return Unit.INSTANCE;
    }
}
