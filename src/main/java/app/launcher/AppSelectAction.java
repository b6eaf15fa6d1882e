package app.launcher;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The usage breaker setup sheet's "select leisure apps" tile (SwitchAction 19, kind 1): opens the
 * leisure apps page (LeisureBreakerActivity, which hosts LeisureBreakerPage). With custom selection
 * the page offers every app, else only the suggested leisure apps.
 */
public final class AppSelectAction implements Function2<Object, Object, Object> {
    public final boolean customSelection;
    public final UsageBreakerSetup setup;
    public final int kind;

    public AppSelectAction(boolean customSelection, UsageBreakerSetup setup, int kind) {
        this.customSelection = customSelection;
        this.setup = setup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        Context context = ((DialogScope) scope).context;
        context.startActivity(new Intent(context, dralalio.launcher.usage.breaker.LeisureBreakerActivity.class)
                .putExtra(dralalio.launcher.usage.breaker.LeisureBreakerActivity.EXTRA_CUSTOM_SELECTION, customSelection));
        return Unit.INSTANCE;
    }
}
