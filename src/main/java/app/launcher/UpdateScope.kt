package app.launcher

import kotlinx.coroutines.sync.Mutex

/** What a pending update is applied with: the store's lock, whether the batch is done, the current value and the store. */
class UpdateScope(
    val lock: Mutex,
    val done: CompletionFlag,
    val current: StoreValueRef,
    val component: ClockDataStore,
)
