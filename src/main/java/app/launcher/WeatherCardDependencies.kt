package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** What a weather card is built from. */
class WeatherCardDependencies(
	@JvmField val context: Context,
	@JvmField val preferences: SharedPreferences,
	@JvmField val timeSource: TimeSource,
	@JvmField val demoMode: DemoMode,
	@JvmField val weatherApi: WeatherSource,
	@JvmField val locationProvider: LocationManager,
	@JvmField val permissions: PermissionChecker,
	@JvmField val requirements: Requirements,
	@JvmField val scope: CoroutineScope,
	@JvmField val dispatcher: CoroutineDispatcher,
	@JvmField val dateTimeTexts: DateTimeTexts,
	@JvmField val units: TemperatureUnit,
	@JvmField val geocoder: Geocoder,
	@JvmField val demoSource: DemoWeatherSource,
)
