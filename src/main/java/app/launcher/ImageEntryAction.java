package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fills the dialog of an image changelog entry: the image above its title and description, and a
 * button that counts as accepted and opens the entry's link when it has one; closing the dialog
 * any other way counts as dismissed.
 */
public final class ImageEntryAction implements Function1 {
    public final ImageEntry entry;
    public final UpdateNoticeHandler handler;
    public final Function0 onDismissed;
    public final Function0 onAccepted;

    public ImageEntryAction(ImageEntry entry, UpdateNoticeHandler handler, Function0 onDismissed, Function0 onAccepted) {
        this.entry = entry;
        this.handler = handler;
        this.onDismissed = onDismissed;
        this.onAccepted = onAccepted;
    }

    @Override
    public Object invoke(Object arg) {
        DialogScope dialog = (DialogScope) arg;
        dialog.iconRes = entry.image;
        dialog.showHeaderIcon = true;
        entry.fillDialog(dialog, null, entry.link, onDismissed, onAccepted);
        return Unit.INSTANCE;
    }
}
