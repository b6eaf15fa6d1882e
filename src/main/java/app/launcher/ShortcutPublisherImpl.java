package app.launcher;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Publishes the app's dynamic shortcuts to the system. */
public final class ShortcutPublisherImpl {
    public final Context context;

    public ShortcutPublisherImpl(Context context) {
        this.context = context;
    }

    /** Replaces the dynamic shortcuts with entries, then runs onPublished. */
    public Object publish(List entries, Runnable onPublished, Continuation continuation) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager != null && manager.setDynamicShortcuts((List<ShortcutInfo>) entries)) {
            onPublished.run();
        }
        return Unit.INSTANCE;
    }
}
