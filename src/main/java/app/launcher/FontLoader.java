package app.launcher;

import dralalio.launcher.text.RemoteFont;

/**
 * Callback that receives a loaded remote font along with the caller's continuation.
 */
public interface FontLoader {
    Object onFontLoaded(RemoteFont font, ContinuationBase continuation);
}
