package dralalio.launcher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProbeH1Test {
    fun dump(v: View, d: String) {
        println("PROBE $d${v.javaClass.simpleName} ${v.width}x${v.height} vis=${v.visibility} top=${v.top} ${(v as? android.widget.TextView)?.text}")
        if (v is ViewGroup && d.length < 8) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$d  ")
    }
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.zebra", "zebra")
        Apps.install(app, "com.example.maps", "Maps")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        println("PROBE rv ${list.width}x${list.height} pad ${list.paddingTop} ${list.paddingBottom} count=${list.adapter?.itemCount} cards=${activity.homeListController.cards}")
        dump(list, "")
    }
}
