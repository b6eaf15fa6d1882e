package dralalio.launcher.icon;

import app.launcher.AppUtils;
import app.launcher.DebugComponent;
import app.launcher.IconHolderProvider;
import dralalio.launcher.icon.IconShape;
import app.launcher.PreferencesRepository;
import app.launcher.KoinContainer;
import kotlin.Lazy;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

public final class IconShape$Companion implements DebugComponent {
    public static IconShape getDefault() {
        // Reads the current value of the preferences' shape flow, so the result follows the user's
        // setting at call time.
        return (IconShape) ((PreferencesRepository) (IconHolderProvider)
                ((Lazy) IconShape.defaultLazy).getValue()).shapeFlow.getValue();
    }

    /**
     * Linear search over all entries; returns the first shape whose value matches, or null when
     * none does, so callers must handle null.
     */
    public static IconShape findByValue(int value) {
        Iterable entries = IconShape.entries;

        Object obj;
        entries.getClass();
        Iterator iterator = entries.iterator();

        loop: while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                if (((IconShape) obj).value != value) continue;
            } else {
                obj = null;
            }
            break loop;
        }

        return (IconShape) obj;
    }

    @Override
    public final KoinContainer getKoin() {
        return AppUtils.getKoinApplication();
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) IconShape.serializerLazy).getValue();
    }
}
