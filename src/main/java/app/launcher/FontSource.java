/*
 * Contract for turning a RemoteFont into an Android Typeface.
 */
package app.launcher;

import android.graphics.Typeface;

import dralalio.launcher.text.RemoteFont;

/**
 * Loads remote fonts.
 */
public interface FontSource extends SerialMarker {
    Typeface loadFont(RemoteFont font);
}
