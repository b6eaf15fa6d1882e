package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.launcher.ThemeEditorFragment
import dralalio.launcher.theming.editor.ThemeEditorActivity
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import app.launcher.IconPackApplier
import app.launcher.IconPackApplying
import app.launcher.IconSettings
import app.launcher.IconShapeUpdater
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Process
import app.launcher.AppEntry
import app.launcher.BitmapIconDrawable
import app.launcher.GameAppInfo
import app.launcher.IconLoadCoroutine2
import app.launcher.SecretCommandHelper
import app.launcher.ServiceProvider
import app.launcher.ShortcutDao
import app.launcher.ShortcutRowInfo
import org.robolectric.shadows.ShadowPackageManager
import app.launcher.IconPackManager
import app.launcher.SizeKey
import app.launcher.ThemeApplier
import app.launcher.ThemeRepository
import app.launcher.IconPackRef
import app.launcher.SystemIconPack
import app.launcher.AnyconsPack
import app.launcher.AnyconsPackFactory
import app.launcher.UiConfig
import dralalio.launcher.icon.IconShape
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** An icon pack app asks the launcher to apply its pack; a theme's icon config (pack, size, shape) is applied. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IconsTest {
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

    private fun askToApply(pkg: String, termsAccepted: Boolean = true): ApplyIconPackActivity {
        if (termsAccepted) koin.get<SharedPreferences>(SharedPreferences::class).edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val intent = Intent(ApplyIconPackActivity.ACTION_APPLY_ICON_PACK).putExtra(ApplyIconPackActivity.EXTRA_PACKAGE, pkg)
        // the icon pack's request reaches the launcher by the action alone
        assertEquals(ApplyIconPackActivity::class.java.name, app.packageManager.resolveActivity(Intent(intent).setPackage(app.packageName), android.content.pm.PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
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

    /** A pack app's Apply button that names no package: the calling package's pack is applied. */
    @Test
    fun anIconPackAskingWithoutItsNameIsAppliedAsTheCallingPackage() {
        installIconPack("com.example.icons")
        koin.get<SharedPreferences>(SharedPreferences::class).edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        val controller = Robolectric.buildActivity(ApplyIconPackActivity::class.java, Intent(ApplyIconPackActivity.ACTION_APPLY_ICON_PACK))
        shadowOf(controller.get()).setCallingPackage("com.example.icons")
        controller.setup()
        ShadowLooper.idleMainLooper()
        assertEquals("com.example.icons", koin.get<IconPackManager>(IconPackManager::class).getCurrentIconPackPackage())
        // with no calling app either, the screen closes at once
        assertTrue(Robolectric.buildActivity(ApplyIconPackActivity::class.java, Intent(ApplyIconPackActivity.ACTION_APPLY_ICON_PACK)).setup().get().isFinishing)
    }

    /** The terms gate holds for an icon pack app's request too: nothing is applied before they are accepted. */
    @Test
    fun anIconPackAskedBeforeTheTermsAreAcceptedIsNotApplied() {
        installIconPack("com.example.icons")
        val activity = askToApply("com.example.icons", termsAccepted = false)
        assertNull(koin.get<IconPackManager>(IconPackManager::class).getCurrentIconPackPackage())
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

    private fun seekBar(view: View): SeekBar? = view as? SeekBar
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { seekBar(group.getChildAt(it)) } }

    /** com.example.icons installed as the icon settings page's scan finds it (any pack app answering the launchers' action). */
    private fun installPackForThePage() {
        installIconPack("com.example.icons")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.icons"; name = "com.example.icons.Main" }
        })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.icons"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.icons"; nonLocalizedLabel = "Example icons" }
        })
    }

    @Test
    fun theIconSettingsPageListsAnInstalledPackAndChoosingItAppliesIt() {
        installPackForThePage()
        // an app that is no icon pack (it answers no launcher's icon pack action) is not listed
        val mail = Apps.install(app, "com.example.mail", "Mail")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = mail.packageName; name = mail.className }
        })
        val sheet = IconSettingsScreen.open()
        assertTrue(ScreenTaps.texts(sheet).containsAll(listOf("App icons", "Installed icon packs", "Example icons")))
        assertFalse(ScreenTaps.texts(sheet).contains("Mail"))
        // The size slider (70..150 %, in steps of 10) stores the size when let go.
        val slider = seekBar(sheet)!!
        slider.progress = 5
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        assertEquals(120, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0))
        ScreenTaps.click(sheet, "Example icons")
        val packs = koin.get<IconPackManager>(IconPackManager::class)
        Host.waitFor { packs.getCurrentIconPackPackage() == "com.example.icons" }
        assertEquals("com.example.icons", packs.getCurrentIconPackPackage())
        // it was applied under the "Changing icon pack…" sheet, closed once done
        assertTrue(ShadowDialog.getShownDialogs().any { !it.isShowing && ScreenTaps.texts(it.window!!.decorView).contains(app.getString(R.string.changing_icon_pack)) })
        // the page opened again shows the size stored (120 %) on its slider
        assertEquals(5, seekBar(IconSettingsScreen.open())!!.progress)
    }

    /** The size slider moved by TalkBack (no touch to let go) stores the size, as the slider rows do (the slider moved, the size stayed). */
    @Test
    fun theIconSizeSliderMovedWithTalkBackStoresTheSize() {
        installPackForThePage()
        val slider = seekBar(IconSettingsScreen.open())!!
        slider.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        assertEquals(110, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0))
    }

    /** Packs listed by label as the app list orders labels: Élan between Arc and Zen (it came after Zen). */
    @Test
    fun theIconSettingsPageListsThePacksInTheLanguagesLabelOrder() {
        for ((pkg, label) in listOf("com.example.zen" to "Zen icons", "com.example.elan" to "Élan icons", "com.example.arc" to "Arc icons")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent("org.adw.launcher.THEMES"), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
            })
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        // Zen answers another launcher's icon pack action too: listed once all the same
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(app.resources.getStringArray(R.array.icon_pack_launchers).last()), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.zen"; name = "com.example.zen.Main" }
        })
        val sheet = IconSettingsScreen.open()
        assertEquals(listOf("Arc icons", "Élan icons", "Zen icons"), ScreenTaps.texts(sheet).filter { it.endsWith(" icons") }.drop(1))
    }

    /** "Edit icons individually" brings home back, where each icon is edited by a long press. */
    @Test
    fun editIconsIndividuallyBringsHomeBack() {
        ScreenTaps.click(IconSettingsScreen.open(), "Edit icons individually")
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    /** The page's Default and packs are one choice: the pack picked is ticked, Default no more. */
    @Test
    fun aPackPickedOnTheIconSettingsPageIsTheOnlyOneTicked() {
        installPackForThePage()
        val sheet = IconSettingsScreen.open()
        ScreenTaps.click(sheet, "Example icons")
        assertEquals(listOf(false, true), listOf(checkOf(sheet, app.getString(R.string.option_default)), checkOf(sheet, "Example icons")))
    }

    @Test
    fun choosingDefaultOnTheIconSettingsPageAppliesTheSystemIcons() {
        val packs = koin.get<IconPackManager>(IconPackManager::class)
        runBlocking { packs.apply(IconPackRef("com.example.icons", "Example icons")) }
        assertEquals("com.example.icons", packs.getCurrentIconPackPackage())
        ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.option_default))
        Host.waitFor { packs.getCurrentIconPackPackage() == null }
        assertNull(packs.getCurrentIconPackPackage())
    }

    /** The pack chosen on the icon settings page is the edited theme's: a new process draws with it again. */
    @Test
    fun aPackChosenOnTheIconSettingsPageIsInUseAfterARestart() {
        installPackForThePage()
        ScreenTaps.click(IconSettingsScreen.open(), "Example icons")
        Host.waitFor { koin.get<IconPackManager>(IconPackManager::class).getCurrentIconPackPackage() == "com.example.icons" }
        assertEquals("com.example.icons", packAfterARestart())
    }

    /** The pack that its app asked to apply is the current theme's: a new process draws with it again. */
    @Test
    fun aPackThatItsAppAppliedIsInUseAfterARestart() {
        installIconPack("com.example.icons")
        Host.waitFor { koin.get<ThemeApplier>(ThemeApplier::class).currentTheme.value != null }
        askToApply("com.example.icons")
        assertEquals("com.example.icons", packAfterARestart())
    }

    /** A pack that its app applied right after a start is kept too (the current theme was not loaded yet, and nothing was kept). */
    @Test
    fun aPackThatItsAppAppliedRightAfterAStartIsInUseAfterARestart() {
        installIconPack("com.example.icons")
        Host.waitFor { koin.get<ThemeApplier>(ThemeApplier::class).currentTheme.value != null }
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        askToApply("com.example.icons")
        Host.waitFor { koin.get<ThemeApplier>(ThemeApplier::class).currentTheme.value != null }
        assertEquals("com.example.icons", packAfterARestart())
    }

    /** A new process, once the current theme's row keeps an icon pack: the pack that its start applies again. */
    private fun packAfterARestart(): String? {
        val theme = koin.get<ThemeApplier>(ThemeApplier::class).currentTheme.value!!.getOrThrow()
        val themes = koin.get<ThemeRepository>(ThemeRepository::class)
        Host.waitFor { runBlocking(kotlinx.coroutines.Dispatchers.IO) { themes.findTheme(theme.id) }.getOrNull()?.live?.state?.value?.icon?.pack is IconPackRef }
        org.koin.core.context.stopKoin()
        Host.startProviders(app)
        val packs = koin.get<IconPackManager>(IconPackManager::class)
        Host.waitFor { packs.getCurrentIconPackPackage() != null }
        return packs.getCurrentIconPackPackage()
    }

    /** The applied theme (its ThemeLogRecord row) outlives the process, and the start applies its icon pack again. */
    @Test
    fun anAppliedThemesIconPackIsInUseAfterARestart() {
        installIconPack("com.example.icons")
        val themes = koin.get<ThemeApplier>(ThemeApplier::class)
        Host.waitFor { themes.currentTheme.value != null }
        val current = themes.currentTheme.value!!.getOrThrow()
        val data = current.live.state.value
        val theme = SizeKey("thm-pack", 1L, current.metadata, data.copy(icon = data.icon.copy(pack = IconPackRef("com.example.icons", "Example icons"))))
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { koin.get<ThemeRepository>(ThemeRepository::class).saveTheme(theme).getOrThrow() }
        runBlocking { themes.applyTheme(theme).getOrThrow() } // on the main thread, as the app applies
        assertEquals("com.example.icons", packAfterARestart())
    }
    /** The pack app's resources: a red square under the drawable name the pack gives com.example.mail (its package name, dots as underscores). */
    private class PackResources(base: Resources) : Resources(base.assets, base.displayMetrics, base.configuration) {
        /** How often the pack's app filter was looked up (IconPackParser.openXml). */
        var appFilterReads = 0

        /** The pack's res/xml/appfilter, when it has one. */
        var appFilter: String? = null

        override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
            if (name == "appfilter") appFilterReads++
            if (name == "appfilter" && appFilter != null) return 0x7f7e0001
            return if (name == "com_example_mail" && defType == "drawable" && defPackage == "com.example.icons") 0x7f7f0001 else 0
        }

        override fun getXml(id: Int): android.content.res.XmlResourceParser = org.xmlpull.v1.XmlPullParserFactory.newInstance().newPullParser().let { parser ->
            parser.setInput(java.io.StringReader(appFilter))
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.content.res.XmlResourceParser::class.java)) { _, m, args ->
                if (m.name == "close") null else org.xmlpull.v1.XmlPullParser::class.java.getMethod(m.name, *m.parameterTypes).invoke(parser, *(args ?: arrayOf()))
            } as android.content.res.XmlResourceParser
        }

        override fun getDrawable(id: Int, theme: Resources.Theme?): Drawable =
            if (id == 0x7f7f0001) ColorDrawable(Color.RED) else super.getDrawable(id, theme)
    }

    private fun centre(icon: Drawable?) = (icon as BitmapIconDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /** com.example.mail installed, and the icon pack com.example.icons that has a red icon for it. */
    private fun installMailAndItsPack(): android.content.ComponentName {
        val mail = Apps.install(app, "com.example.mail", "Mail")
        installIconPack("com.example.icons")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.icons"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.icons" }
        })
        ShadowPackageManager.resources["com.example.icons"] = PackResources(app.resources)
        return mail
    }

    @Test
    fun anAppsIconIsDrawnFromTheAppliedIconPack() {
        val mail = installMailAndItsPack()
        val row = GameAppInfo(AppEntry(1, mail.packageName, mail.className, 0, 0, 1, 0, 0, 0, 0, 0, null, ByteArray(0)), Process.myUserHandle(), "Mail", null)
        val loader = IconLoadCoroutine2()
        // the system's icons: the app's own icon, drawn the launcher's way
        assertTrue(centre(runBlocking { loader.loadLauncherIcon(koin.get(), row, false) }) != Color.RED)
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        assertEquals(Color.RED, centre(runBlocking { loader.loadLauncherIcon(koin.get(), row, false) }))
        // raw: the activity's own icon, not drawn into a bitmap
        assertTrue(runBlocking { loader.loadLauncherIcon(koin.get(), row, true) } !is BitmapIconDrawable)
    }
    @Test
    fun aFolderRowsIconIsDrawnInTheFoldersColour() {
        val dao = koin.get<ShortcutDao>()
        val id = dao.insert(3, "", "folder", 0, "Work", ByteArray(0), Color.BLUE, 0).toInt()
        val row = ShortcutRowInfo(dao.findById(id)!!, Process.myUserHandle(), "Work")
        assertEquals(Color.BLUE, centre(runBlocking { IconLoadCoroutine2().loadLauncherIcon(koin.get(), row, false) }))
    }
    @Test
    fun theStoredAppIconsAreDrawnAgainWithAnAppliedPack() {
        installMailAndItsPack()
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        val profiles = koin.get<dralalio.launcher.savesystem.Database>().profileDao
        fun storedCentre() = runBlocking(kotlinx.coroutines.Dispatchers.IO) { profiles.all }.firstOrNull { it.packageName == "com.example.mail" }?.icon
            ?.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { it.getPixel(it.width / 2, it.height / 2) }
        Host.waitFor { storedCentre() == Color.RED }
        assertEquals(Color.RED, storedCentre())
    }
    @Test
    fun theHomeRowShowsTheAppliedPacksIcon() {
        installMailAndItsPack()
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        assertEquals(Color.RED, mailRowCentre(openHome()))
    }

    private fun openHome() = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        .setup().get().also { ShadowLooper.idleMainLooper() }.findViewById<ViewGroup>(R.id.recycler_view)!!

    /** The Mail row's (or another app's) icon in the home list. */
    private fun mailRowIcon(list: ViewGroup, pkg: String = "com.example.mail") = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? android.widget.TextView }
        .first { (it.tag as? app.launcher.App)?.componentKey?.packageName == pkg }.compoundDrawablesRelative[0]

    /** The centre colour of the Mail row's icon in the home list. */
    private fun mailRowCentre(list: ViewGroup) = centre(mailRowIcon(list))

    @Test
    fun aPackAppliedWhileHomeIsShownReachesTheRows() {
        installMailAndItsPack()
        val list = openHome()
        assertTrue(mailRowCentre(list) != Color.RED)
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        ShadowLooper.idleMainLooper()
        assertEquals(Color.RED, mailRowCentre(list))
    }

    /** The pack's app uninstalled: the system's removal and its broadcast. */
    private fun uninstallThePack() {
        shadowOf(app.packageManager).deletePackage("com.example.icons")
        ShadowPackageManager.resources.remove("com.example.icons")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.icons")))
    }

    /** The applied pack's app uninstalled (the system's removal), then home opened: Mail's row shows Mail's own icon, not the pack's. */
    @Test
    fun anAppliedPackUninstalledLeavesHomeTheAppsOwnIcons() {
        installMailAndItsPack()
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        uninstallThePack()
        ShadowLooper.idleMainLooper()
        val list = openHome()
        Host.waitFor { runCatching { mailRowCentre(list) != Color.RED }.getOrDefault(false) }
    }

    /** The applied pack's app uninstalled while home is shown: Mail's row goes back to Mail's own icon without home being opened again. */
    @Test
    fun anAppliedPackUninstalledWhileHomeIsShownLeavesItsRowsTheAppsOwnIcons() {
        installMailAndItsPack()
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        val list = openHome()
        assertEquals(Color.RED, mailRowCentre(list))
        uninstallThePack()
        Host.waitFor { runCatching { mailRowCentre(list) != Color.RED }.getOrDefault(false) }
    }

    /** Home's rows drawn with the applied pack read its app filter once, not again for each row. */
    @Test
    fun homesRowsReadTheAppliedPacksAppFilterOnce() {
        installMailAndItsPack()
        Apps.install(app, "com.example.maps", "Maps")
        Apps.install(app, "com.example.notes", "Notes")
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        openHome()
        assertEquals(1, (ShadowPackageManager.resources["com.example.icons"] as PackResources).appFilterReads)
    }

    /** The applied pack updated with an app filter naming another app's icon: home draws that app with it. */
    @Test
    fun anAppliedPackUpdatedWithANewAppFilterEntryDrawsThatApp() {
        installMailAndItsPack()
        Apps.install(app, "com.example.maps", "Maps")
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        val list = openHome()
        assertTrue(centre(mailRowIcon(list, "com.example.maps")) != Color.RED)
        (ShadowPackageManager.resources["com.example.icons"] as PackResources).appFilter =
            """<resources><item component="ComponentInfo{com.example.maps/com.example.maps.Main}" drawable="com_example_mail"/></resources>"""
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.icons"; lastUpdateTime = 1000 })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.icons")).putExtra(Intent.EXTRA_REPLACING, true))
        Host.waitFor { centre(mailRowIcon(list, "com.example.maps")) == Color.RED }
        assertEquals(Color.RED, centre(mailRowIcon(list, "com.example.maps")))
    }

    /** The applied pack's appfilter.xml is broken XML: its app filter reads as empty, and home still draws an app with the pack's drawable named after its package. */
    @Test
    fun anAppliedPackWithABrokenAppFilterStillDrawsItsIcons() {
        installMailAndItsPack()
        (ShadowPackageManager.resources["com.example.icons"] as PackResources).appFilter = """<resources><item component="""
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(IconPackRef("com.example.icons", "Example icons")) }
        assertEquals(Color.RED, mailRowCentre(openHome()))
    }

    /** An Anycons style in use draws an app that the Anycons have (Gmail) with its Anycon, not with its own icon. */
    @Test
    fun anAnyconsStyleAppliedDrawsAnAppsAnyconOnHome() {
        Apps.install(app, "com.google.android.gm", "Gmail")
        val system = centre(mailRowIcon(openHome(), "com.google.android.gm"))
        runBlocking { IconPackApplying.applyToTheme(koin.get<IconPackManager>(IconPackManager::class), AnyconsPack("~nld.material.vivid.bold")) }
        val anycons = centre(mailRowIcon(openHome(), "com.google.android.gm"))
        assertTrue(anycons != system)
    }

    @Test
    fun theIconSizeAndShapeChosenWhileHomeIsShownReachTheRows() {
        Apps.install(app, "com.example.mail", "Mail")
        val list = openHome()
        val size = mailRowIcon(list).bounds.width()
        // the icon settings' size slider moved to 150 %
        val slider = seekBar(IconSettingsScreen.open())!!
        slider.progress = 8
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        ShadowLooper.idleMainLooper()
        assertEquals(size * 3 / 2, mailRowIcon(list).bounds.width())
        // the shape sheet's choice: a rounded square fills the corner that the circle leaves clear
        fun corner() = (mailRowIcon(list) as BitmapIconDrawable).bitmap.let { Color.alpha(it.getPixel(it.width / 8, it.width / 8)) }
        assertEquals(0, corner())
        IconShapeUpdater(IconShape.CIRCLE, koin.get<IconSettings>(), true).invoke(null, null, listOf(IconShape.ROUNDED_SQUARE.value, Int.MIN_VALUE))
        ShadowLooper.idleMainLooper()
        assertTrue(corner() > 0)
    }

    /** The shape sheet's reshape option turned off while home is shown: an app's own (not adaptive) icon is drawn unshaped again. */
    @Test
    fun reshapingTurnedOffWhileHomeIsShownReachesTheRows() {
        Apps.install(app, "com.example.mail", "Mail")
        val dot = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).also { android.graphics.Canvas(it).drawCircle(48f, 48f, 30f, android.graphics.Paint().apply { color = Color.RED }) }
        shadowOf(app.packageManager).setUnbadgedApplicationIcon("com.example.mail", android.graphics.drawable.BitmapDrawable(app.resources, dot))
        val list = openHome()
        fun corner() = (mailRowIcon(list) as BitmapIconDrawable).bitmap.let { Color.alpha(it.getPixel(it.width / 8, it.width / 8)) }
        IconShapeUpdater(IconShape.CIRCLE, koin.get<IconSettings>(), true).invoke(null, null, listOf(IconShape.ROUNDED_SQUARE.value, Int.MIN_VALUE))
        ShadowLooper.idleMainLooper()
        assertTrue(corner() > 0)
        IconShapeUpdater(IconShape.ROUNDED_SQUARE, koin.get<IconSettings>(), true).invoke(null, null, listOf(IconShape.ROUNDED_SQUARE.value))
        ShadowLooper.idleMainLooper()
        assertEquals(0, corner())
    }

    /** Mail's own red icon of [width]×[height] as home draws it unshaped (reshaping off). */
    private fun unshapedMailIcon(width: Int, height: Int): Bitmap {
        Apps.install(app, "com.example.mail", "Mail")
        val own = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { it.eraseColor(Color.RED) }
        shadowOf(app.packageManager).setUnbadgedApplicationIcon("com.example.mail", android.graphics.drawable.BitmapDrawable(app.resources, own))
        IconShapeUpdater(IconShape.CIRCLE, koin.get<IconSettings>(), true).invoke(null, null, listOf(IconShape.CIRCLE.value))
        return (mailRowIcon(openHome()) as BitmapIconDrawable).bitmap
    }

    /** An app's own icon that is not square, drawn unshaped (reshaping off), keeps its proportions (it was stretched to a square). */
    @Test
    fun aWideIconDrawnUnshapedKeepsItsProportions() {
        val icon = unshapedMailIcon(96, 48)
        assertEquals(Color.RED, icon.getPixel(icon.width / 2, icon.height / 2))
        assertEquals(0, Color.alpha(icon.getPixel(icon.width / 2, icon.height / 5)))
    }

    /** An app's own icon taller than wide, drawn unshaped, keeps its proportions (it was stretched to twice its width and cut). */
    @Test
    fun aTallIconDrawnUnshapedKeepsItsProportions() {
        val icon = unshapedMailIcon(48, 96)
        assertEquals(Color.RED, icon.getPixel(icon.width / 2, icon.height / 2))
        assertEquals(0, Color.alpha(icon.getPixel(icon.width / 5, icon.height / 2)))
    }

    /** An app's own icon that is not square, reshaped (the default), stands on its plate: the plate lies under it, above and below alike (it was drawn at the icon's top). */
    @Test
    fun aWideIconReshapedStandsInTheMiddleOfItsPlate() {
        Apps.install(app, "com.example.mail", "Mail")
        val wide = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888).also { it.eraseColor(Color.RED) }
        shadowOf(app.packageManager).setUnbadgedApplicationIcon("com.example.mail", android.graphics.drawable.BitmapDrawable(app.resources, wide))
        val icon = (mailRowIcon(openHome()) as BitmapIconDrawable).bitmap
        assertEquals(Color.RED, icon.getPixel(icon.width / 2, icon.height / 2))
        assertEquals(Color.WHITE, icon.getPixel(icon.width / 2, icon.height * 5 / 16))
        assertEquals(Color.WHITE, icon.getPixel(icon.width / 2, icon.height * 11 / 16))
    }

    /** The icon shape command (typed in search) opens the shape sheet: Squircle picked is stored, and home's icons take it; its reshape row turns reshaping off. */
    @Test
    fun theIconShapeSheetsSquircleIsStoredAndReachesHome() {
        Apps.install(app, "com.example.mail", "Mail")
        val home = Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        ShadowLooper.idleMainLooper()
        val list = home.findViewById<ViewGroup>(R.id.recycler_view)!!
        fun corner() = (mailRowIcon(list) as BitmapIconDrawable).bitmap.let { Color.alpha(it.getPixel(it.width / 8, it.width / 8)) }
        assertEquals(0, corner())
        val helper = ServiceProvider(20, home).invoke() as SecretCommandHelper
        runBlocking { helper.runCommand("icon_shape", java.util.Objects.hash("icon_shape", helper.getSkipConfirmationKey())) }
        ShadowLooper.idleMainLooper()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.icon_shape_squircle))
        ShadowLooper.idleMainLooper()
        assertEquals(IconShape.SQUIRCLE.value, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.ICON_SHAPE", 0))
        assertTrue(corner() > 0)
        // the sheet opened again ticks Squircle, the shape in use
        runBlocking { helper.runCommand("icon_shape", java.util.Objects.hash("icon_shape", helper.getSkipConfirmationKey())) }
        ShadowLooper.idleMainLooper()
        assertEquals(true, checkOf(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.icon_shape_squircle)))
        // a squircle, not a rounded square: the corner's edge stays clear
        assertTrue((mailRowIcon(list) as BitmapIconDrawable).bitmap.let { Color.alpha(it.getPixel(it.width * 11 / 80, it.width * 11 / 80)) } < 128)
        // its Reshape legacy icons, ticked off, turns the reshaping off
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.icon_shape_reshape_toggle_title))
        assertFalse(koin.get<SharedPreferences>().getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true))
    }

    /** The check shown in the sheet's row that holds the text. */
    private fun checkOf(view: View, text: String): Boolean? = (view as? android.widget.CompoundButton)
        ?.takeIf { text in ScreenTaps.texts(it.parent as View) }?.isChecked
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { checkOf(group.getChildAt(it), text) } }

    /** The icon settings page's "Icon assistant" option turns the assistant on (kept, checked when the page opens again) and off. */
    @Test
    fun theIconAssistantOptionTurnsTheAssistantOnAndOff() {
        val prefs = koin.get<SharedPreferences>()
        val title = app.getString(R.string.icon_assistant)
        val assistant = koin.get<app.launcher.AssistantPreferences>() // the assistant's own settings (its sheet's switch), there before
        val sheet = IconSettingsScreen.open()
        assertEquals(false, checkOf(sheet, title))
        ScreenTaps.click(sheet, title)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false))
        assertTrue(assistant.enabled)
        val again = IconSettingsScreen.open()
        assertEquals(true, checkOf(again, title))
        ScreenTaps.click(again, title)
        assertEquals(false, prefs.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true))
    }

    /** The size picked on the page reaches the editor's home preview: 70 % draws its icons smaller (they kept the largest size reached). */
    @Test
    fun theIconSizePickedOnThePageReachesTheEditorsPreview() {
        Apps.install(app, "com.example.mail", "Mail")
        val slider = seekBar(IconSettingsScreen.open())!!
        val fragment = IconSettingsScreen.editor.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        Host.waitFor { fragment.presenter != null }
        slider.progress = 0
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        fun icons(view: View): List<View> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { icons(group.getChildAt(it)) } }
            ?: listOfNotNull(view.takeIf { it is android.widget.ImageView })
        val rowIcon = icons(fragment.presenter!!.displayedView)[1] // after the wallpaper
        assertEquals(Math.round(app.resources.getDimension(R.dimen.default_app_icon_size) * 0.7f), rowIcon.layoutParams.width)
    }

    /** The built-in Anycons styles stand between their heading and "What are Anycons?"; a style picked is the pack in use, its row the one ticked. */
    @Test
    fun theIconSettingsPageListsTheAnyconsStylesAndAStylePickedIsApplied() {
        val sheet = IconSettingsScreen.open()
        val style = app.getString(R.string.anycons_style_material_you)
        val texts = ScreenTaps.texts(sheet)
        assertTrue(texts.indexOf(style) in texts.indexOf(app.getString(R.string.anycons)) + 1 until texts.indexOf(app.getString(R.string.anycons_explanation_dialog_title)))
        ScreenTaps.click(sheet, style)
        val packs = koin.get<IconPackManager>(IconPackManager::class)
        Host.waitFor { packs.snapshot() is AnyconsPack }
        assertEquals(AnyconsPack("~nld.material.vivid.bold"), packs.snapshot())
        val again = IconSettingsScreen.open()
        assertEquals(listOf(false, true), listOf(checkOf(again, app.getString(R.string.option_default)), checkOf(again, style)))
    }

    /** Every Anycons style the page lists draws an app that the Anycons have (Gmail) with its Anycon on home (only Material You did; the others left its own icon). */
    @Test
    fun everyAnyconsStylePickedOnThePageDrawsAnAppsAnyconOnHome() {
        Apps.install(app, "com.google.android.gm", "Gmail")
        val list = openHome()
        val system = centre(mailRowIcon(list, "com.google.android.gm"))
        val texts = ScreenTaps.texts(IconSettingsScreen.open())
        for (style in texts.subList(texts.indexOf(app.getString(R.string.anycons_description_short)) + 1, texts.indexOf(app.getString(R.string.anycons_explanation_dialog_title)))) {
            ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.option_default))
            Host.waitFor { centre(mailRowIcon(list, "com.google.android.gm")) == system }
            ScreenTaps.click(IconSettingsScreen.open(), style)
            Host.waitFor { centre(mailRowIcon(list, "com.google.android.gm")) != system }
            assertTrue(style, centre(mailRowIcon(list, "com.google.android.gm")) != system)
        }
    }

    /** The page's "What are Anycons?" row opens the Anycons sheet: its three features, Learn more (the Anycons article) and Go back. */
    @Test
    fun whatAreAnyconsShowsTheirFeaturesAndButtons() {
        ScreenTaps.click(IconSettingsScreen.open(), app.getString(R.string.anycons_explanation_dialog_title))
        Host.waitFor { ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Go back") }
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Uniform style", "Hassle-free", "Personal touch", "Learn more", "Go back")))
        // its Learn more opens the Anycons article
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Learn more")
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("/article/anycons"))
    }

    /** The size chosen in the editor is the applied theme's: the editor opened later and left without applying keeps it. */
    @Test
    fun aSizeChosenInTheEditorIsKeptWhenTheEditorIsLeftLater() {
        val slider = seekBar(IconSettingsScreen.open())!!
        slider.progress = 8
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        val applied = IconSettingsScreen.editor.get()
        Host.waitFor { applied.findViewById<View>(R.id.button_apply)!!.isEnabled }
        applied.findViewById<View>(R.id.button_apply)!!.performClick()
        Host.waitFor { applied.isFinishing }
        val themes = koin.get<ThemeApplier>(ThemeApplier::class)
        val theme = themes.currentTheme.value!!.getOrThrow().id
        IconSettingsScreen.open()
        IconSettingsScreen.editor.get().findViewById<View>(R.id.button_back)!!.performClick()
        IconSettingsScreen.editor.pause().stop().destroy() // the left editor brings the applied theme back
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == theme }
        assertEquals(150, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0))
    }

    /** The shape chosen in the shape sheet is the current theme's: the editor opened later and left without applying keeps it. */
    @Test
    fun aShapeChosenInTheShapeSheetIsKeptWhenTheEditorIsLeftLater() {
        val themes = koin.get<ThemeApplier>(ThemeApplier::class)
        Host.waitFor { themes.currentTheme.value != null }
        val theme = themes.currentTheme.value!!.getOrThrow().id
        IconShapeUpdater(IconShape.CIRCLE, koin.get<IconSettings>(), true).invoke(null, null, listOf(IconShape.SQUIRCLE.value, Int.MIN_VALUE))
        IconSettingsScreen.open()
        IconSettingsScreen.editor.get().findViewById<View>(R.id.button_back)!!.performClick()
        IconSettingsScreen.editor.pause().stop().destroy() // the left editor brings the applied theme back
        Host.waitFor { themes.currentTheme.value!!.getOrThrow().id == theme }
        ShadowLooper.idleMainLooper()
        assertEquals(IconShape.SQUIRCLE.value, koin.get<SharedPreferences>().getInt("dralalio.launcher.key.ICON_SHAPE", 0))
    }

    /** A ready-made theme's Anycons style in use (its id as the theme writes it, "~nld.material.VIVID.BOLD") is the style ticked on the icon settings page (Default was). */
    @Test
    fun aReadyMadeThemesAnyconsStyleIsTheOneTicked() {
        val plasma = dralalio.launcher.themes.PredefinedThemes.themes.first() as dralalio.launcher.themes.ThemeDefinition
        runBlocking { koin.get<IconPackManager>(IconPackManager::class).apply(AnyconsPackFactory.requirePack(plasma.anyconsConfig)) }
        val sheet = IconSettingsScreen.open()
        assertEquals(listOf(false, true), listOf(checkOf(sheet, app.getString(R.string.option_default)), checkOf(sheet, app.getString(R.string.anycons_style_material_you))))
    }
}

/** The icon settings page as the program opens it: the theme editor's icon pack button (the editor over a shared picture). */
object IconSettingsScreen {
    /** The editor the page was last opened from. */
    lateinit var editor: org.robolectric.android.controller.ActivityController<ThemeEditorActivity>

    fun open(): View {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://dralalio.launcher.test/shared.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.awaitStartColours()
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, intent).setup().also { this.editor = it }.get()
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeEditorFragment
        // the page changes the edited theme: the editor's draft, once it is made
        Host.waitFor { fragment.viewModel.stateHolder.get<String>("state_draft_theme_id") != null }
        fragment.requireView().findViewById<View>(R.id.button_icon_pack)!!.performClick()
        Host.waitFor { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }
}
