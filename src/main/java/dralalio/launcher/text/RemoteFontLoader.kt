package dralalio.launcher.text

import app.launcher.LoadedFont

/** Loads a downloadable font; a failed load comes back as a failed Result. */
interface RemoteFontLoader {
    suspend fun loadFont(font: RemoteFont): Result<LoadedFont>
}
