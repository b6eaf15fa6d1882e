package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Fills the dialog of a video changelog entry: its title and description, and a button that opens
 * the video and counts as accepted; closing the dialog any other way counts as dismissed.
 */
public final class VideoAction implements Function1 {
    public final VideoEntry entry;
    public final Function0 onDismissed;
    public final Function0 onAccepted;

    public VideoAction(VideoEntry entry, Function0 onDismissed, Function0 onAccepted) {
        this.entry = entry;
        this.onDismissed = onDismissed;
        this.onAccepted = onAccepted;
    }

    @Override
    public Object invoke(Object arg) {
        entry.fillDialog((DialogScope) arg, entry.link, entry.videoUrl, onDismissed, onAccepted);
        return Unit.INSTANCE;
    }
}
