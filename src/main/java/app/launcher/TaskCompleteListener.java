package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Told when a Play services task completes, whether it succeeded or failed.
 */
public interface TaskCompleteListener extends OnCompleteListener {
}
