package app.launcher;

import android.os.IBinder;

/** Told when the remote service's process dies. */
public interface ConnectionListener extends IBinder.DeathRecipient {
}
