package app.launcher

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

/** Tilts a card view a little as the device is turned, while registered. */
class TiltController(context: Context, private val card: View, renderer: FeedbackRenderer) : SensorEventListener {
    private val sensorManager = context.getSystemService(SensorManager::class.java)
    private val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun register() {
        if (sensor != null) sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun unregister() {
        sensorManager?.unregisterListener(this)
        card.animate().rotationX(0f).rotationY(0f)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        SensorManager.getOrientation(rotation, orientation)
        // Pitch and roll in degrees, limited to 10 either way.
        card.rotationX = Math.toDegrees(orientation[1].toDouble()).toFloat().coerceIn(-10f, 10f)
        card.rotationY = Math.toDegrees(orientation[2].toDouble()).toFloat().coerceIn(-10f, 10f)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
