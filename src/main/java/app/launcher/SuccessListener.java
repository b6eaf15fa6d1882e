package app.launcher;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Play services' success listener under the name the callers use.
 */
public interface SuccessListener extends OnSuccessListener<Object> {
}
