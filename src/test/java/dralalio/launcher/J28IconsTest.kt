package dralalio.launcher

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import app.launcher.IconPackApplier
import app.launcher.IconPackManager
import app.launcher.IconPackRef
import app.launcher.SystemIconPack
import app.launcher.UiConfig
import dralalio.launcher.icon.IconShape
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J28: an icon pack app asks the launcher to apply its pack; a theme's icon config (pack, size, shape) is applied. */
@RunWith(RobolectricTestRunner::class)
class J28IconsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        Host.startProviders(app)
    }

    /** An installed app whose activity answers a launcher's icon pack action. */
    private fun installIconPack(pkg: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = pkg
                name = "$pkg.Main"
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES").setPackage(pkg), info)
    }

    private fun askToApply(pkg: String): ApplyIconPackActivity {
        val intent = Intent(ApplyIconPackActivity.ACTION_APPLY_ICON_PACK).putExtra(ApplyIconPackActivity.EXTRA_PACKAGE, pkg)
        val activity = Robolectric.buildActivity(ApplyIconPackActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun anInstalledIconPackAsksAndIsApplied() {
        installIconPack("com.example.icons")
        val activity = askToApply("com.example.icons")
        assertEquals("com.example.icons", koin.get<IconPackManager>(IconPackManager::class).getCurrentIconPackPackage())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPackageThatIsNoIconPackIsNotApplied() {
        val activity = askToApply("com.example.notapack")
        assertNull(koin.get<IconPackManager>(IconPackManager::class).getCurrentIconPackPackage())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aThemesIconConfigIsAppliedWithTheSizeKeptIn70To150() {
        val applier = koin.get<IconPackApplier>(IconPackApplier::class)
        val pack = IconPackRef("com.example.icons", "Example icons")
        assertTrue(runBlocking { applier.applyIconPack(UiConfig(pack, 180, IconShape.SQUIRCLE)) })
        assertEquals(UiConfig(pack, 150, IconShape.SQUIRCLE), runBlocking { applier.loadIconConfig() })
        runBlocking { applier.applyIconPack(UiConfig(SystemIconPack.INSTANCE, 40, IconShape.CIRCLE)) }
        assertEquals(70, runBlocking { applier.loadIconConfig() }.sizePercentage)
    }
}
