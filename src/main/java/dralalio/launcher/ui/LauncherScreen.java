package dralalio.launcher.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.ReportSink;
import kotlinx.coroutines.Job;

/**
 * A full-screen page's system bars. In bar mode 1 the bars stay shown: hidden bars are restored at
 * once. In other modes bars that appear are hidden again after {@link DelayedHider#HIDE_DELAY}.
 */
public class LauncherScreen extends DelayedHider implements LifecycleOwner {
    public final ComponentActivity activity;
    /** The screen's view model; inset changes are posted to it. */
    public final ReportSink insetsDispatcher;
    public boolean statusBarVisible = true;
    public boolean navigationBarVisible = true;
    public int barMode;
    public Job barJob;
    public boolean skipBarAnimation;
    /** Slides with the status bar, or null. */
    public View statusBarScrim;

    public LauncherScreen(ComponentActivity activity, ReportSink insetsDispatcher) {
        super(activity.getWindow().getDecorView());
        this.activity = activity;
        this.insetsDispatcher = insetsDispatcher;
    }

    @Override
    public Lifecycle getLifecycle() {
        return activity.getLifecycle();
    }

    @Override
    public int getMode() {
        return barMode;
    }

    @Override
    public void setMode(int mode) {
        barMode = mode;
    }

    @Override
    public Job getHideJob() {
        return barJob;
    }

    @Override
    public void setHideJob(Job job) {
        barJob = job;
    }

    /** Hides the status and navigation bars. */
    @Override
    public void hide() {
        WindowCompat.getInsetsController(activity.getWindow(), getView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    public final void restoreSystemBars() {
        WindowCompat.getInsetsController(activity.getWindow(), getView()).show(WindowInsetsCompat.Type.systemBars());
    }
}
