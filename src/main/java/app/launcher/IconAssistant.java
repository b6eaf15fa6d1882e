/*
 * Singleton Asset with no state of its own, built with 0 passed to the Asset constructor.
 */
package app.launcher;

public final class IconAssistant extends Asset {
    public static final IconAssistant INSTANCE = new IconAssistant();

    @Override
    public final boolean equals(Object obj) {
        // Equality rests on type alone, so any IconAssistant made with the public constructor
        // still equals INSTANCE and shares its fixed hash.
        return this == obj || (obj instanceof IconAssistant);
    }

    @Override
    public final int hashCode() {
        return -878675080;
    }

    @Override
    public final String toString() {
        return "IconAssistant";
    }

    public IconAssistant() {
        super(0);
    }
}
