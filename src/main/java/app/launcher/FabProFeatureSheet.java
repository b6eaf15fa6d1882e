package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * The sheet that a swipe up on the home screen's action button (the FAB) shows when the button has
 * no app or action of its own to run: choosing the button's swipe-up action is a Pro feature. It is
 * the pro-feature sheet (DialogActionLambda 13) presenting the action button's swipe-up action.
 */
public final class FabProFeatureSheet implements Function1 {
    public final HomeController controller;

    public FabProFeatureSheet(HomeController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke(Object arg) {
        DialogScope dialog = (DialogScope) arg;
        Context context = dialog.context;
        TextView feature = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_sheet_message, null, false);
        // "Action button · Swipe-up action": the setting the Pro feature is.
        feature.setText(context.getString(R.string.concatenation_middot,
                context.getText(R.string.pref_niagara_button_title), context.getText(R.string.app_option_fab_swipe_up_action)));
        return new DialogActionLambda(13, new ProFeatureConfig(feature)).invoke(dialog);
    }
}
