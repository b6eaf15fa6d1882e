package app.launcher;

import android.view.View;

/** The tap on a theme preview row of the themes list (its swatch's listener). */
public interface ThemeClickListener extends View.OnClickListener {
}
