package app.launcher;

import kotlin.jvm.functions.Function1;

/** Keeps the shortcut entries of a repository's items (kind 2). */
public final class ShortcutFilter implements Function1<Object, Boolean> {
    public final Object repository;
    public final int kind;

    public ShortcutFilter(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object item) {
        return item instanceof ShortcutEntity;
    }
}
