/*
 * Searches the predefined theme list from the start for the first definition whose themeId equals
 * the request's slug, using a null-tolerant equality check. A match and a miss come back through
 * the same Object return, so the caller tells them apart by type.
 */
package dralalio.launcher.theming.wallpaper.management;

import kotlin.Result;
import app.launcher.ThemeRequest;
import app.launcher.ThemeSlugLookup;

import dralalio.launcher.themes.PredefinedThemes;
import dralalio.launcher.themes.ThemeDefinition;

import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

/** Resolves a predefined theme by its slug, or fails with ThemeNotFound. */
public final class ThemeDefinitionLookup implements ThemeSlugLookup {

    public ThemeDefinitionLookup() {
    }

    @Override
    public final Object lookup(Object request, kotlin.coroutines.Continuation continuation) {
        String slug = ((ThemeRequest) request).slug;
        ListIterator iterator = PredefinedThemes.themes.listIterator(0);
        Object candidate;
        // Stops at the first match, so if two entries share a themeId the earlier one wins; when
        // the list runs out, candidate is left null.
        do {
            ListIterator themes = iterator;
            if (!themes.hasNext()) {
                candidate = null;
                break;
            }
            candidate = themes.next();
        } while (!Intrinsics.areEqual(((ThemeDefinition) candidate).themeId, slug));
        ThemeDefinition definition = (ThemeDefinition) candidate;
        // A found definition is returned unwrapped, which is how a successful kotlin.Result is
        // represented as a plain Object.
        if (definition != null) {
            Result.Companion.getClass();
            return definition;
        }
        ThemeCollectionResolver$ThemeCollectionException.ThemeNotFound notFound = new ThemeCollectionResolver$ThemeCollectionException.ThemeNotFound(slug);
        Result.Companion.getClass();
        // A failure is returned as a Result.Failure value, not thrown. Callers must check the type
        // of the result.
        return new Result.Failure(notFound);
    }
}
