/*
 * Fills a dialog scope for one setup prompt. It sets the title from a string resource and the
 * message, then picks content and an action button by SetupType ordinal. Ordinals 0 and 1 show the
 * enable-setting layout with a battery or autostart button, 2 adds a change-settings button using
 * the navigator, and 3 adds a learn-more button for packageName. Finally onComplete is wrapped in
 * a DismissAction and set as the dismiss handler.
 */
package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetupDialogAction implements Function1 {
    public final int titleRes;
    public final SpannableStringBuilder message;
    public final SetupType type;
    public final Context context;
    public final CollectorHost navigator;
    public final String packageName;
    public final Function0 onComplete;

    public SetupDialogAction(int titleRes, SpannableStringBuilder message, SetupType type, Context context, CollectorHost navigator, String packageName, Function0 onComplete) {
        this.titleRes = titleRes;
        this.message = message;
        this.type = type;
        this.context = context;
        this.navigator = navigator;
        this.packageName = packageName;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object o) {
        DialogScope dialog = (DialogScope) o;
        Context dialogContext = dialog.context;
        // Button and title text come from the dialog's own context, while the button actions
        // receive the captured context.
        dialog.setTitle(dialogContext.getText(titleRes));
        DialogSheetUtils.setMessage(dialog, message, 4);
        // Branches follow the SetupType declaration order, so reordering that enum changes which
        // button appears. An ordinal past 3 throws NoWhenBranchMatchedException.
        switch (type.ordinal()) {
            case 0:
                dialog.setContent(R.layout.dialog_content_enable_setting, new TimeZoneProvider(1));
                DialogSheetUtils.addActionButton(dialog, dialogContext.getText(R.string.dialog_notifications_broken_button_battery), null, false, false, new BrokenSettingsAction(1, context, null), 30);
                break;
            case 1:
                dialog.setContent(R.layout.dialog_content_enable_setting, new TimeZoneProvider(1));
                DialogSheetUtils.addActionButton(dialog, dialogContext.getText(R.string.dialog_notifications_broken_button_autostart), null, false, false, new BrokenSettingsAction(0, context, null), 30);
                break;
            case 2:
                DialogSheetUtils.addActionButton(dialog, dialogContext.getText(R.string.button_change_settings), null, false, false, new SettingsLambda(navigator, context, null, 14), 30);
                break;
            case 3:
                DialogSheetUtils.addActionButton(dialog, dialogContext.getText(R.string.button_learn_more), null, false, false, new LearnMoreAction(context, packageName, null), 30);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        dialog.setOnDismiss(new DismissAction(onComplete, null, 1));
        return UnitValue.INSTANCE;
    }
}
