package app.launcher

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** A property kept in a preference; onChange, when given, hears each value written through it. */
class PreferenceDelegate<T>(
    @JvmField val preference: BooleanPreference,
    @JvmField val onChange: ((T) -> Unit)?,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = preference.get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

    fun set(value: T) {
        preference.set(value)
        onChange?.invoke(value)
    }
}

/** A preference of type T that also serves as a property delegate. */
class TypedPreference<T>(preferences: SharedPreferences, key: String, defaultValue: T) :
    BooleanPreference(preferences, key, defaultValue) {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = super.get() as T

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)

    /** Runs the listener each time the stored value changes. */
    fun registerListener(listener: () -> Unit) = addListener(listener)
}

fun SharedPreferences.intPreference(key: String, defaultValue: Int) = TypedPreference(this, key, defaultValue)

fun SharedPreferences.booleanPreference(key: String, defaultValue: Boolean) = TypedPreference(this, key, defaultValue)

@JvmName("booleanPreferenceOf")
fun booleanPreference(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
    preferences.booleanPreference(key, defaultValue)
