/*
 * Supplies weather for a place as a Kotlin Flow; the flow block receives this source with its
 * context and preference store.
 */
package app.launcher;

import android.content.Context;
import kotlinx.coroutines.flow.Flow;

public final class WeatherLocationSource extends WeatherSource {
  public static final WeatherLocationSourceCompanion Companion = new WeatherLocationSourceCompanion();
  public final Context context;
  public final PreferenceStore listener;

  public WeatherLocationSource(Context context, PreferenceStore preferenceStore) {

    this.context = context;
    this.listener = preferenceStore;
  }

  @Override
  public final boolean isEmpty(String str) {
    // Only a zero-length string is empty; a single space is not.
    return str.length() == 0;
  }

  @Override
  public final Flow loadWeather(String str, String str2) {
    // The flow asks the weather server for the place (str) in the unit system (str2).
    WeatherLocationFlowBlock appCoroutine = new WeatherLocationFlowBlock(this, str, str2);
    // flow makes a cold flow, so the block runs on each collection, not here.
    return kotlinx.coroutines.flow.FlowKt.flow(appCoroutine);
  }
}
