/*
 * Holds one parsed animation: its frame range and rate, layers, markers, image assets, glyphs,
 * bounds and collected warnings. getDuration turns the frame range into milliseconds. getImages
 * rebuilds the image assets whenever the display scale differs from the one they were last sized
 * for. findMarker looks up a marker by name. addWarning logs a message and keeps it in a set, so a
 * repeated warning is stored once.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

final public class LottieComposition {
    public HashMap dataMap;
    public float startFrame;
    public float frameRate;
    public HashMap indexMap;
    public LayerIndex layerIndex;
    public ArrayList markers;
    public GlyphTable glyphs;
    public float endFrame;
    public Rect bounds;
    public boolean featureFlag;
    public float imageScale;
    public HashMap images;
    public ArrayList layers;
    public final StatsTracker stats = new StatsTracker();
    final public HashSet warnings = new HashSet<>();
    public int count = 0;

    /**
     * Takes the frame span, divides it by frames per second and multiplies by 1000, then truncates
     * to whole milliseconds through the long cast. Frames 0 to 45 at 30 fps give 1500.
     */
    final public float getDuration() {
    return ( (long) ( ( endFrame - startFrame ) / frameRate * 1000.0f ) );
    }

    final public Map getImages() {
    float scale = FloatUtil.getDisplayScale();
    // Assets are rebuilt only when the scale changes. imageScale is then updated, so the next call
    // with the same scale returns the map untouched.
    if ( scale != imageScale ) {
        Iterator iterator = images.entrySet().iterator();
        while ( iterator.hasNext() ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            HashMap hashMap = images;
            String key = (String) entry.getKey();
            LottieImageAsset oldLottieImageAsset = (LottieImageAsset) entry.getValue();
            // Ratio of the stored scale to the current one. A stored 1.0 and a display 2.0 give
            // 0.5, so a 100x60 asset becomes 50x30, with fractions dropped.
            float f = imageScale / scale;
            int width = (int) ( oldLottieImageAsset.width * f );
            int height = (int) ( oldLottieImageAsset.height * f );
            LottieImageAsset scaledAsset = new LottieImageAsset(
                width,
                height,
                oldLottieImageAsset.id,
                oldLottieImageAsset.fileName,
                oldLottieImageAsset.dirName
            );
            Bitmap bitmap = oldLottieImageAsset.bitmap;
            if ( null != bitmap ) {
                scaledAsset.bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    width,
                    height,
                    true
                );
                }
            hashMap.put(
                key,
                scaledAsset
            );
            }
        }
    imageScale = scale;
    return ( images );
    }


    /**
     * Scans the markers in list order and returns the first case-insensitive match, or null when
     * none matches.
     */
    final public NamedMarker findMarker(
        String markerName
) {
    for ( int i = 0, size = markers.size(); i < size; i++ ) {
        NamedMarker marker = (NamedMarker) markers.get( i );
        String name = marker.name;
        if ( name.equalsIgnoreCase( markerName ) ) {
            return ( marker );
            }
        // names may carry a trailing carriage return
        if ( name.endsWith( "\r" ) ) {
            if ( ( name.substring(
                0, name.length()
                - 1
            ) ).equalsIgnoreCase( markerName ) ) {
                return ( marker );
                }
            }
        }
    return ( null );
    }

    public final void addWarning(
        String str
) {
    WarningLog.warn( str );
    warnings.add( str );
    }

    @Override
    final public String toString() {
    StringBuilder stringBuilder = new StringBuilder( "LottieComposition:\n" );
    Iterator it2 = layers.iterator();
    while ( it2.hasNext() ) {
        stringBuilder.append(
            ( (CompositionLayer) it2.next() ).describe( "\t" )
        );
        }
    return ( stringBuilder.toString() );
    }
}
