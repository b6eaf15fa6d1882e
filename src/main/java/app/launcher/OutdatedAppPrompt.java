package app.launcher;

import android.content.Context;

import b.ContextKeys;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/**
 * The "update available" sheet that the error handler asks for when the server refuses this
 * outdated version (HashUtil.dispatchFrame). Given to the screen model, it posts itself there as
 * the sheet's builder; given the sheet, it fills it as the update prompt does (ActionDispatcher2 3):
 * its button sends the user to the store (UpdateChecker).
 */
public final class OutdatedAppPrompt implements Function1 {

    @Override
    public Object invoke(Object arg) {
        if (!(arg instanceof DialogScope)) {
            ((ReportSink) arg).post(this);
            return UnitValue.INSTANCE;
        }
        DialogScope dialog = (DialogScope) arg;
        Context context = dialog.context;
        dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
        DialogSheetUtils.setMessage(dialog, context.getString(R.string.concatenation_space,
                context.getText(R.string.update_prompt_outdated_description), context.getText(R.string.update_prompt_outdated_note)), 6);
        UpdateChecker updateChecker = (UpdateChecker) ContextKeys.getKoinApplication().get(ClassRef.of(UpdateChecker.class), null, null);
        DialogSheetUtils.addPositiveButton(dialog, context.getText(R.string.update_prompt_positive),
                null, false, false, new SettingsLambda(updateChecker, null, 9), 30);
        dialog.setOnDismiss(null);
        return UnitValue.INSTANCE;
    }
}
