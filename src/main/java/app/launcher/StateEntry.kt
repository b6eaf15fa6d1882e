package app.launcher

/**
 * One entry of a stored state snapshot: its key and value, use count, flag and id, and the flags
 * (0x1000: disabled) and token of its last update.
 */
class StateEntry(
    @JvmField val key: Any?,
    @JvmField val value: Any?,
    @JvmField val count: Int,
    @JvmField val flag: Boolean,
    @JvmField val id: Long,
    @JvmField val flags: Int = 0,
    @JvmField val token: Any? = null,
) {
    /** A changeable copy, which build() turns back into an entry. */
    fun toBuilder(): Builder = Builder(this)

    class Builder(private val entry: StateEntry) {
        @JvmField var flags: Int = entry.flags
        @JvmField var token: Any? = entry.token

        val key: Any? get() = entry.key

        fun build(): StateEntry = StateEntry(entry.key, entry.value, entry.count, entry.flag, entry.id, flags, token)
    }
}

/** A change of stored state: the entries as they are, and the updates to write. */
interface StateTransaction {
    val snapshot: Map<Any?, Any?>

    fun update(entry: StateEntry.Builder)
}

/** Runs one change of stored state (ActionDispatcher3 body 20). */
fun interface TransactionHandler {
    fun handle(transaction: StateTransaction): Any?
}

/** A request to switch the entry under [key] on or off, with the current token (ActionDispatcher3 body 21). */
interface StateUpdateRequest {
    val key: Any?
    val tokenProvider: TokenProvider
    val enabled: Boolean
}

/** Gives the token source as it is now. */
fun interface TokenProvider {
    fun get(): TokenSource
}

/** What carries the current token. */
interface TokenSource {
    val token: Any?
}
