package app.launcher;

/** Finds a predefined theme by the slug of a request; a suspending call. */
public interface ThemeSlugLookup {
    Object lookup(Object request, kotlin.coroutines.Continuation continuation);
}
