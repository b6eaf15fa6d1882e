package app.launcher

import kotlin.coroutines.Continuation

/** The start's load of the home screen's apps, launched on the repository's own scope. */
class ScreenRepositoryLoad(private val repository: ScreenRepository) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        repository.load()
        // The App table follows the apps just listed.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppCatalogSync>()?.requestSync()
        return Unit
    }
}
