package app.launcher

import java.io.File

/** Keeps byte buffers in numbered files under one folder. */
class BufferFileStore(@JvmField val directory: File) {
    companion object {
        /** The file of buffer [index]; the folder is made when missing. */
        @JvmStatic
        fun fileFor(store: BufferFileStore, index: Int): File {
            store.directory.mkdirs()
            return File(store.directory, index.toString())
        }
    }
}
