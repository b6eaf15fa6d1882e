package app.launcher

/** Makes the importer of home layouts. */
class LayoutImporterFactory(private val backup: LayoutBackup) {
    /** Reads a saved layout and applies it to the home screen. */
    inner class Importer {
        fun import(controller: HomeController, source: LayoutSource) {
            backup.apply(controller, source.file.readText())
        }
    }

    fun create(): Importer = Importer()
}
