package app.launcher;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;

/** Animates the home list's item changes; moveDuration sets how long moves take. */
public final class HomeItemAnimator extends DefaultItemAnimator {
    public final Context context;
    public long moveDuration = 250L;

    public HomeItemAnimator(Context context) {
        this.context = context;
    }

    @Override
    public long getMoveDuration() {
        return moveDuration;
    }
}
