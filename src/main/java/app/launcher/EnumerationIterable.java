package app.launcher;

import java.util.Enumeration;
import java.util.Iterator;

/** Walks an enumeration once, as an iterable. */
public final class EnumerationIterable implements Iterable {
    public final Enumeration enumeration;

    public EnumerationIterable(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return enumeration.hasMoreElements();
            }

            @Override
            public Object next() {
                return enumeration.nextElement();
            }
        };
    }
}
