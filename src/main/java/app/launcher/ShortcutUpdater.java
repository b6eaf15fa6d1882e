package app.launcher;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Updates shortcuts the app already published. */
public final class ShortcutUpdater {
    public final Context context;

    public ShortcutUpdater(Context context) {
        this.context = context;
    }

    public static Object applyChanges(ShortcutUpdater updater, ArrayList changes, Continuation continuation) {
        ShortcutManager manager = updater.context.getSystemService(ShortcutManager.class);
        if (manager != null && !changes.isEmpty()) {
            manager.updateShortcuts((List<ShortcutInfo>) changes);
        }
        return Unit.INSTANCE;
    }
}
