/*
 * Fills a dialog sheet that describes a web suggestions engine before the user picks it. Index 0
 * builds the Kagi dialog and any other index builds the Perplexity one. Each branch sets a title,
 * a message that joins a description and a disclaimer with a link, and a continue button whose
 * action carries the host and engine number 0 or 1. It then clears the neutral action, and invoke
 * returns the unit value.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

public final class SuggestionEngineClickHandler implements Function1 {
    public final SuggestionsScreen host;
    public final int engineIndex;

    public SuggestionEngineClickHandler(final SuggestionsScreen host, final int engineIndex) {
        this.engineIndex = engineIndex;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (engineIndex) {
            case 0: {
                // The argument must be a DialogScope; anything else throws ClassCastException here.
                final DialogScope dialog = (DialogScope) o;
                final Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.pref_kagi));
                // The description and disclaimer resources are joined through the double-newline
                // concatenation string.
                final CharSequence description = DimenCompat.getStringOrDefault$default(dialog.context, R.string.concatenation_double_newline, R.string.web_suggestions_engine_kagi_description, R.string.web_suggestions_engine_kagi_disclaimer, null, null, 24);
                dialog.setMessage(description, "https://kagi.com");
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_continue), null, false, false, new SuggestionSelectionAction(host, null, 0), 30);
                dialog.setNeutralAction(null);
                break;
            }
            // Any index other than 0, not just 1, lands here and shows Perplexity.
            default: {
                final DialogScope dialog = (DialogScope) o;
                final Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.pref_perplexity));
                final CharSequence description = DimenCompat.getStringOrDefault$default(dialog.context, R.string.concatenation_double_newline, R.string.web_suggestions_engine_perplexity_description, R.string.web_suggestions_engine_perplexity_disclaimer, null, null, 24);
                dialog.setMessage(description, "https://www.perplexity.ai/hub/getting-started");
                // The engine number is fixed at 1 here, not taken from engineIndex, so the
                // continue action always targets Perplexity.
                DialogSheetUtils.addPrimaryButton(dialog, context.getText(R.string.button_continue), null, false, false, new SuggestionSelectionAction(host, null, 1), 30);
                dialog.setNeutralAction(null);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
