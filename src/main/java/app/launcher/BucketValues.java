package app.launcher;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** The values of a registry bucket, as a live view. */
public final class BucketValues extends AbstractCollection {
    public final Collection values;

    public BucketValues(Collection values) {
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
