package dralalio.launcher.categorization;

import app.launcher.PendingDrawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The downloading-categories dialog's close action: hands the download to the icon that waits for it. */
public final class CategoryAction implements Function2<Object, Object, Object> {
    public final PendingDrawable pending;
    public final CategoryDownload download;

    public CategoryAction(PendingDrawable pending, CategoryDownload download, Continuation continuation) {
        this.pending = pending;
        this.download = download;
    }

    @Override
    public Object invoke(Object sheet, Object result) {
        pending.download.complete(download);
        return Unit.INSTANCE;
    }
}
