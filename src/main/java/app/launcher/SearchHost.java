/*
 * Interface whose only member is a static Companion bound to SearchHostCompanion.INSTANCE.
 */
package app.launcher;

public interface SearchHost {
    static final SearchHostCompanion Companion = SearchHostCompanion.INSTANCE;
}
