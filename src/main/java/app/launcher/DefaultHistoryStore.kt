package app.launcher

import kotlin.coroutines.Continuation

/** Records history entries while recording is on, keeping them in its storage. */
class DefaultHistoryStore {
    @JvmField
    val storage = Storage()

    @Volatile
    private var recording = true

    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    fun record(entry: Any) {
        if (recording) storage.entries.add(entry)
    }

    class Storage {
        @JvmField
        val entries: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())

        /** Removes every entry; it does not suspend. */
        fun clear(continuation: Continuation<*>): Any? {
            entries.clear()
            return Unit
        }
    }
}
