/*
 * Callback that receives a fragment result as a key, a string value and extra Bundle data.
 */
package app.launcher;

import android.os.Bundle;

public interface FragmentResultHandler {
   void onFragmentResult(String key, String value, Bundle extras);
}
