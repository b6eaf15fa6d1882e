package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Watches the sheet that a screen's view model holds for it (ReportSink.state). A sheet meant for
 * another kind of screen is handed back to the view model, as BaseActivity.onStart does; a sheet
 * of this screen's kind (or of no kind) is shown on this screen.
 */
public final class PendingSheetObserver implements Function1 {
    public final ReportSink model;
    public final BaseActivity activity;

    public PendingSheetObserver(ReportSink model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        if (value instanceof SheetIcon) {
            SheetIcon sheet = (SheetIcon) value;
            // A sheet already handed back is not handed back again when its copy comes in.
            if (!sheet.consumed && sheet.type != null && sheet.type != activity.getCollectionType()) {
                ActionDispatcher.tryUpdateValue(model, sheet, false, null, 4);
            } else if (!sheet.consumed && !(sheet instanceof BuilderSheet)) {
                // A sheet of this screen's kind is shown here (a dialog builder by BuilderSheetObserver).
                PendingSheets.showPendingSheet(activity, model, sheet);
            }
        }
        return Unit.INSTANCE;
    }
}
