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
    // Throws NullPointerException on a null argument. It does not treat null as empty.
    return str.length() == 0;
  }

  @Override
  public final Flow loadWeather(String str, String str2) {
    // Both arguments are ignored. The flow is built only from this source and the fixed value 25.
    WeatherLocationFlowBlock appCoroutine = new WeatherLocationFlowBlock(this);
    return kotlinx.coroutines.flow.FlowKt.flow(appCoroutine);
  }
}
