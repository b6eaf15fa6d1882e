package app.launcher;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity that the launcher's activities build on; onWindowReady runs once the
 * window is attached, before its first focus change.
 */
public abstract class ComponentActivityBase extends AppCompatActivity {
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWindowReady();
    }

    public void onWindowReady() {
    }
}
