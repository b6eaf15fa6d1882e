package app.launcher;

import android.content.Context;
import android.widget.Toast;
import dralalio.launcher.R;

import kotlin.coroutines.Continuation;

/**
 * A pro-only icon of an icon pack was picked for an item (OptionAction's default branch) without a
 * pro licence: the pro notice is shown and nothing is applied.
 */
public final class RestrictedPromptTask extends ProPromptTask {
    public RestrictedPromptTask(SheetController controller, Continuation continuation, int kind) {
        super(controller, continuation, kind);
    }

    @Override
    protected ProPromptTask copy(Continuation completion) {
        return new RestrictedPromptTask(this.controller, completion, this.kind);
    }

    @Override
    protected void prompt(Context context) {
        Toast.makeText(context, R.string.pro_feature_discovered, Toast.LENGTH_SHORT).show();
    }
}
