/*
 * Static helpers for IconShape that read the current default shape from the shapeFlow of a lazily
 * resolved preferences repository, look up a shape by its int value, and return the lazily built
 * serializer. The class also acts as a KoinComponent whose container comes from ContextKeys.
 */
package dralalio.launcher.icon;

import app.launcher.IconHolderProvider;
import dralalio.launcher.icon.IconShape;
import app.launcher.PreferencesRepository;
import b.ContextKeys;
import kotlin.Lazy;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class IconShape$Companion implements KoinComponent {
    public static IconShape getDefault() {
        // defaultLazy is resolved on the first call; each call then reads the flow's current
        // value, so the result follows later preference changes.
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
                // Entries that do not match continue the scan, and the first match breaks out with
                // obj set. So with duplicate values, the earliest entry wins.
                if (((IconShape) obj).value != value) continue;
            } else {
                obj = null;
            }
            break loop;
        }

        return (IconShape) obj;
    }

    @Override
    public final Koin getKoin() {
        return ContextKeys.getKoinApplication();
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) IconShape.serializerLazy).getValue();
    }
}
