/*
 * Constraint controller for jobs whose constraint type is 5; it reports the constraint as violated
 * when the network is disconnected, or from API 26 also when the network is not metered.
 */
package app.launcher;

import android.os.Build;

import androidx.work.Logger;

public final class NetworkMeteredController extends ConstraintController {
	static {
		Logger.tagWithPrefix("NetworkMeteredCtrlr");
	}

	public NetworkMeteredController(ConstraintTracker tracker) {
		super(tracker);
	}

	@Override
	public final boolean matchesJob(ConstraintJob job) {
		return job.constraints.type == 5;
	}

	@Override
	public final boolean isConstraintViolated(Object value) {
		NetworkState networkState = (NetworkState) value;
		boolean connected = networkState.connected;
		// Below API 26 only connectivity is checked and the metered flag is ignored.
		if (Build.VERSION.SDK_INT < 26) {
			Logger.get();
			if (!connected) {
				return true;
			}
		} else if (!connected || !networkState.metered) {
			return true;
		}
		return false;
	}

	@Override
	public final int getConstraintType() {
		return 7;
	}
}
