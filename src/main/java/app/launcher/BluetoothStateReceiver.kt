package app.launcher

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Tells the media section when headphones or a Bluetooth audio device connect or disconnect. */
class BluetoothStateReceiver(private val controller: MediaSectionController) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_HEADSET_PLUG -> {
                val plugged = intent.getIntExtra("state", 0) == 1
                if (controller.bluetoothConnected != plugged) {
                    controller.bluetoothConnected = plugged
                    controller.updateSectionVisibility()
                }
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                    controller.setBluetoothConnected(false)
                }
            }
            else -> {
                val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                if (state == BluetoothProfile.STATE_CONNECTED) controller.setBluetoothConnected(true)
                else if (state == BluetoothProfile.STATE_DISCONNECTED) controller.setBluetoothConnected(false)
            }
        }
    }
}
