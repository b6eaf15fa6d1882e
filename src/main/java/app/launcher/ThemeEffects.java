package app.launcher;

import kotlin.coroutines.Continuation;

/** Applies a theme's effects to its target, suspended. */
public interface ThemeEffects {
    Object applyEffects(Object theme, Object target, Continuation continuation);
}
