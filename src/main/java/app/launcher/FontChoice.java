package app.launcher;

import android.graphics.Typeface;

/** A font the user can pick for the launcher's texts; typeface is the face it draws with. */
public abstract class FontChoice {
    public Typeface typeface = Typeface.DEFAULT;
}
