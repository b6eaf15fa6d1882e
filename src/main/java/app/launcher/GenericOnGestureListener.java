package app.launcher;

import android.view.GestureDetector;

/** A gesture listener that lets every gesture pass. */
public final class GenericOnGestureListener extends GestureDetector.SimpleOnGestureListener {
}
