package app.launcher

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Opened once the terms are accepted: it hands over to the app's home screen, where the onboarding
 * goes on (as its icon opens it: not yet the default home app, it asks to become it).
 */
class ActivityWithGooglePermissions : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }
}
