/*
 * Builds the body of an analytics information sheet when invoked with a DialogScope. It sets the
 * title, clears the showNegative flag and adds an instruction message. It then adds one
 * DebugDumper.addInfoRow entry for each identifier captured at construction, in a fixed order, and
 * ends with an explicit close button. It returns the Kotlin Unit instance.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

public final class AnalyticsDialogAction implements Function1 {
    public final DebugDumper dialogHelper;
    public final Object appInstanceId;
    public final String crashlyticsId;
    public final Object installationId;
    public final Object installationToken;
    public final String sessionId;

    public AnalyticsDialogAction(Marker marker, DebugDumper dialogHelper, Object appInstanceId, String crashlyticsId, Object installationId, Object installationToken, String sessionId) {
        this.dialogHelper = dialogHelper;
        this.appInstanceId = appInstanceId;
        this.crashlyticsId = crashlyticsId;
        this.installationId = installationId;
        this.installationToken = installationToken;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DialogScope; any other type fails here with ClassCastException
        // before anything is added to the sheet.
        DialogScope buttonSheetBuilder = (DialogScope) obj;
        Context context = buttonSheetBuilder.context;
        buttonSheetBuilder.setTitle(context.getText(R.string.analytics), null);
        buttonSheetBuilder.showNegative = false;
        DialogSheetUtils.addMessageItem(buttonSheetBuilder, "Tap an item to copy its content to your clipboard.", false, 14);
        // Rows appear in call order: app instance id, crashlytics id, installation id,
        // installation token, session id.
        DebugDumper.addInfoRow(buttonSheetBuilder, this.dialogHelper, context.getText(R.string.dialog_analytics_title), this.appInstanceId);
        CharSequence text = context.getText(R.string.dialog_analytics_crashlytics_id_title);
        ResultHolder3.Companion.getClass();
        DebugDumper debugDumper = this.dialogHelper;
        DebugDumper.addInfoRow(buttonSheetBuilder, debugDumper, text, this.crashlyticsId);
        DebugDumper.addInfoRow(buttonSheetBuilder, debugDumper, context.getText(R.string.dialog_analytics_installation_id_title), this.installationId);
        DebugDumper.addInfoRow(buttonSheetBuilder, debugDumper, context.getText(R.string.dialog_analytics_installation_token_title), this.installationToken);
        DebugDumper.addInfoRow(buttonSheetBuilder, debugDumper, context.getText(R.string.dialog_analytics_session_id), this.sessionId);
        // The close button is added explicitly with a null listener, after showNegative was
        // cleared above.
        buttonSheetBuilder.addNegativeButton(context.getText(R.string.button_close), null);
        return UnitValue.INSTANCE;
    }
}
