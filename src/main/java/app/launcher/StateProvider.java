package app.launcher;

import android.os.Bundle;

/** A component that saves its state into a Bundle when its owner saves the registry. */
public interface StateProvider {
    Bundle saveState();
}
