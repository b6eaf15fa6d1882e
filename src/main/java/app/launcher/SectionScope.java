package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope a home section's work runs in while the section is attached. */
public interface SectionScope extends CoroutineScope {
}
