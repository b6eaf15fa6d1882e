package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The calendars the calendar filter lets through, by id (an unmodifiable copy). */
public final class SelectedIds {
    public final Set<Object> ids;

    public SelectedIds(Collection<?> ids) {
        this.ids = Collections.unmodifiableSet(new LinkedHashSet<Object>(ids));
    }

    public final boolean contains(Object id) {
        return ids.contains(id);
    }
}
