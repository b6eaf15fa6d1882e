package app.launcher

/** Makes the importer of home layouts. */
class LayoutImporterFactory(private val backup: LayoutBackup) {
    /** Reads a saved layout and applies it to the home screen. */
    inner class Importer {
        fun import(controller: HomeController, source: LayoutSource) {
            // No file to read is the user's error: the command's error dialog says where it is looked for.
            if (!source.file.isFile) throw dralalio.launcher.secretcmd.SecretCommandException("No layout file to import: " + source.file)
            backup.apply(controller, source.file.readText())
        }
    }

    fun create(): Importer = Importer()
}
