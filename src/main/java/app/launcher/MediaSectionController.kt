/*
 * Decides whether the home screen's media section is shown. It combines three inputs: the media
 * settings toggle, whether the media app group has entries, and whether an audio output is
 * connected. Output presence comes from one of two sources, chosen by
 * FeatureFlags.useAudioDeviceCallback: an AudioDeviceCallback that rescans the current outputs, or
 * a broadcast receiver for Bluetooth and headset intents. updateEnabledState sets sectionAllowed
 * and registers or unregisters those listeners, and updateSectionVisibility then derives
 * sectionEnabled and pushes the group to the dispatcher. The Bluetooth connect permission is
 * requested through dialogs and an onboarding prompt step.
 */
package app.launcher

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSectionController(
    host: SectionHost,
    groupProvider: GroupProvider,
    owner: SectionOwner,
    preferences: SharedPreferences,
    private val context: Context,
    private val uiDispatcher: CoroutineDispatcher,
    private val mediaSettings: ProfileSource,
    private val dialogs: DialogPresenter,
    private val permissionChecker: PermissionHost,
    appDrawer: AppDrawer,
    private val eventTracker: EventTracker,
    private val permissionPrompter: PromptRegistry,
    private val mediaFlags: OnboardingEntryPoint,
    private val valueHolder: ValueHolder
) : SectionController(host, owner), MediaSection, HomeSection, SettingsListener, OnboardingContentProvider {
    /**
     * The media app group that getMediaDevices and findDeviceItem expose, but only while
     * sectionEnabled is true.
     */
    private val connectedDevices: AppGroup = groupProvider.mediaGroup

    /**
     * Guards against registering twice or unregistering something never registered; only the
     * register and unregister methods change it.
     */
    private var receiversRegistered = false
    /**
     * True while the group is non-empty and the media setting is on; listeners are registered only
     * in this state.
     */
    private var sectionAllowed = false
    private var sectionEnabled = false
    /**
     * Set only in updateDeviceState once a hearing aid output is seen; no code here clears it.
     */
    var hearingAidDetected = false
        private set
    /**
     * A second connection flag, ORed with bluetoothDeviceConnected in updateSectionVisibility;
     * this class only clears it, on the broadcast path.
     */
    internal var bluetoothConnected = false
    private var bluetoothDeviceConnected = false

    /**
     * NONE skips lazy synchronization, so access is expected from one thread. A missing service
     * yields null: register and unregister then skip the call, but updateDeviceState throws.
     */
    private val audioManagerLazy = lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Defaults to true; each change re-checks allowance and, on the callback path, rescans
     * outputs.
     */
    private val useHearingAidsForMediaSection by booleanPreference(
        preferences,
        "dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION",
        true
    ).apply {
        registerListener {
            updateEnabledState()
            // The switch changes which connected devices count: they are scanned again.
            if (FeatureFlags.useAudioDeviceCallback) updateDeviceState()
        }
    }

    /**
     * Lazy creation keeps a single instance, so the callback passed to unregister is the one that
     * was registered.
     */
    private val audioDeviceCallbackLazy = lazy(LazyThreadSafetyMode.NONE) {
        object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(devices: Array<out AudioDeviceInfo>) {
                updateDeviceState()
            }

            override fun onAudioDevicesRemoved(devices: Array<out AudioDeviceInfo>) {
                updateDeviceState()
            }
        }
    }

    private val bluetoothReceiver = BluetoothStateReceiver(this)

    /**
     * Settings changes and drawer group changes both lead to updateEnabledState.
     */
    init {
        mediaSettings.addChangeListener(this)
        appDrawer.model.groupListeners.add(this)
    }

    /**
     * Nothing is tracked or flagged when the permission is refused.
     */
    private suspend fun requestPermissionAndRecord(fromOnboarding: Boolean) {
        val granted = requestBluetoothPermission()
        if (!granted) return

        eventTracker.track(PermissionPromptEvent(fromOnboarding, valueHolder.value))
        mediaFlags.setOnboardingFlag(true, 8192L)
        permissionPrompter.dispatch(OnboardingStep.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    override fun onSettingsChanged(event: SettingsChangedEvent) {
        updateEnabledState()
    }

    /**
     * The early return matters because Context.unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    fun unregisterDeviceListeners() {
        if (!receiversRegistered) return

        if (FeatureFlags.useAudioDeviceCallback) {
            audioManagerLazy.value?.unregisterAudioDeviceCallback(
                audioDeviceCallbackLazy.value
            )
        } else {
            context.unregisterReceiver(bluetoothReceiver)
        }

        receiversRegistered = false
    }

    fun registerDeviceListeners() {
        // Registers only once, and only while the section is allowed.
        if (receiversRegistered || !sectionAllowed) return

        if (FeatureFlags.useAudioDeviceCallback) {
            audioManagerLazy.value?.registerAudioDeviceCallback(
                audioDeviceCallbackLazy.value,
                null
            )
            // Scans the current outputs at once, so the connection state is fresh from the moment
            // of registration.
            updateDeviceState()
        } else {
            // On the broadcast path both flags start false, each hiding the section only if it
            // changed. Incoming intents then rebuild the state; ACTION_HEADSET_PLUG is sticky, so
            // its latest value arrives on registration.
            setBluetoothConnected(false)
            if (bluetoothConnected) {
                bluetoothConnected = false
                updateSectionVisibility()
            }

            IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)

                // The hearing-aid and LE audio actions are listened for only when their flags are
                // set.
                if (FeatureFlags.hasHearingAidFlag) {
                    addAction("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED")
                }

                if (FeatureFlags.hasLeAudioFlag) {
                    addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                }

                addAction(Intent.ACTION_HEADSET_PLUG)
            }.also {
                context.registerReceiver(bluetoothReceiver, it)
            }
        }

        receiversRegistered = true
    }

    override fun getMediaDevices(): Collection<App> {
        return if (sectionEnabled) {
            connectedDevices
        } else emptyList()
    }

    /**
     * A permission dialog is shown when the setting is on, the group is non-empty and the
     * permission is missing; otherwise the media prompt is shown. The result is true only if the
     * setting is on, the permission is now held and the dialog was answered positively. For
     * example, if the user taps positive but still lacks the permission, the result is false.
     */
    suspend fun awaitMediaSectionVisible(newState: Boolean): Boolean {
        val enabled = mediaSettings.isEnabled().value
        // The permission branch yields a Boolean, the prompt branch a DialogResult
        val result: Any = if (
            enabled &&
            !connectedDevices.allApps.isEmpty() &&
            needsBluetoothConnectPermission()
        ) {
            showPermissionDialog(newState)
        } else {
            withContext(uiDispatcher) {
                dialogs.showMediaSectionPrompt(enabled, newState)
            }
        }
        return enabled &&
                !needsBluetoothConnectPermission() &&
                (result == true || result == DialogResult.POSITIVE)
    }

    /**
     * Any step other than the media permission prompt throws SwitchCaseException.
     */
    override fun isPermissionRequired(step: OnboardingStep): Boolean = when (step) {
        OnboardingStep.MEDIA_SECTION_PERMISSION_PROMPT -> {
            sectionAllowed &&
                    needsBluetoothConnectPermission() &&
                    !mediaFlags.isFlagAvailable(8192L)
        }

        else -> throw SwitchCaseException(step)
    }

    suspend fun requestBluetoothPermission(): Boolean {
        // Without hasLeAudioFlag, no prompt appears and the permission counts as granted, matching
        // needsBluetoothConnectPermission.
        if (!FeatureFlags.hasLeAudioFlag) return true

        val granted = permissionChecker.requestPermission(Manifest.permission.BLUETOOTH_CONNECT)
        // Dispatched whether or not the permission was granted, so the prompt step is re-evaluated
        // either way.
        permissionPrompter.dispatch(OnboardingStep.MEDIA_SECTION_PERMISSION_PROMPT, this)
        return granted
    }

    /**
     * Returns null when the section is hidden or the app is not in the group.
     */
    override fun findDeviceItem(app: App): ItemPosition? {
        if (!sectionEnabled) return null

        return connectedDevices.indexOf(app)
            .takeIf { it >= 0 }
            ?.let { SectionItemPosition(it, app) }
    }

    fun updateDeviceState() {
        val audioManager = requireNotNull(audioManagerLazy.value)

        var connected = false
        // Only the listed headset, USB, Bluetooth and BLE types and hearing aids count. For
        // example, with outputs [A2DP, hearing aid] and the opt-in off, A2DP sets connected, the
        // hearing aid only sets hearingAidDetected, and the result is true.
        for (device in audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            when (device.type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_USB_DEVICE,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_BLE_HEADSET,
                AudioDeviceInfo.TYPE_BLE_SPEAKER -> {
                    connected = true
                    // Once both connected and hearingAidDetected are true, no later device can
                    // change either flag.
                    if (hearingAidDetected) break
                }

                AudioDeviceInfo.TYPE_HEARING_AID -> {
                    hearingAidDetected = true
                    // Hearing aids only count when the user opted in
                    if (useHearingAidsForMediaSection) {
                        connected = true
                        break
                    }
                }
            }
        }
        // Visibility is recomputed only if this value differs from the last one.
        setBluetoothConnected(connected)
    }

    override fun buildPermissionDialog(
        step: OnboardingStep,
        context: OnboardingScreenContext
    ): ContentItem = when (step) {
        // The "more" button calls launchPermissionRequest through a function reference.
        OnboardingStep.MEDIA_SECTION_PERMISSION_PROMPT -> context.dialogs.buildAction(
            context,
            R.string.dialog_permission_required_nearby_devices_music,
            dismissAction = R.string.button_more,
            iconRes = R.drawable.ic_ip_cat_music,
            dismissCallback = ::launchPermissionRequest,
        )

        else -> throw SwitchCaseException(step)
    }

    fun launchPermissionRequest(fromOnboarding: Boolean) {
        scope.launch {
            requestPermissionAndRecord(fromOnboarding)
        }
    }

    /**
     * The media card's tap (SwitchedFunction case 21): on the controller's scope, asks for the
     * Bluetooth permission if it is still missing, then re-evaluates whether the section is
     * allowed and visible.
     */
    fun scheduleSectionUpdate(fromOnboarding: Boolean) {
        scope.launch {
            if (needsBluetoothConnectPermission()) {
                requestPermissionAndRecord(fromOnboarding)
            }
            // If allowance is unchanged, updateEnabledState returns early, so the explicit
            // visibility update below still runs.
            updateEnabledState()
            updateSectionVisibility()
        }
    }

    fun updateEnabledState() {
        // For example, three media apps and the setting on give true; an empty group gives false
        // whatever the setting.
        val allowed = connectedDevices.isNotEmpty() && mediaSettings.isEnabled().value

        // No change means no re-registration and no prompt dispatch.
        if (sectionAllowed == allowed) return
        sectionAllowed = allowed

        if (allowed) {
            registerDeviceListeners()
        } else {
            unregisterDeviceListeners()
        }
        // The section shows only while allowed (updateSectionVisibility): a disallowed one hides.
        updateSectionVisibility()

        permissionPrompter.dispatch(OnboardingStep.MEDIA_SECTION_PERMISSION_PROMPT, this)
    }

    override fun onResume() {
        registerDeviceListeners()
    }

    /**
     * Pausing drops the listeners; resuming re-registers them only if the section is still
     * allowed.
     */
    override fun onPause() {
        unregisterDeviceListeners()
    }

    suspend fun showPermissionDialog(fromOnboarding: Boolean): Boolean {
        val result = withContext(uiDispatcher) {
            dialogs.showPermissionPrompt(fromOnboarding)
        }
        // Any result other than POSITIVE, including a dismissal, counts as refusal.
        return result == DialogResult.POSITIVE
    }

    fun setBluetoothConnected(connected: Boolean) {
        if (connected != bluetoothDeviceConnected) {
            bluetoothDeviceConnected = connected
            updateSectionVisibility()
        }
    }

    /**
     * Changes to any other group are ignored.
     */
    override fun onDevicesChanged(devices: AppGroup) {
        if (devices == connectedDevices) {
            updateEnabledState()
        }
    }

    // As a home list section: it builds no rows of its own; of the media apps shown now it offers
    // those the home places (AppInfo), and the media group holds Apps.
    override fun getItems(): Collection<*> = getMediaDevices().filterIsInstance<AppInfo>()

    /**
     * Builds no home items of its own.
     */
    override fun obtain(app: AppInfo): AppHomeItem? = null

    /**
     * Accepts additions for any size.
     */
    override fun canAdd(size: Int): Boolean = true

    override fun onItemsChanged(added: Set<*>, changed: Set<*>, removed: Set<*>) {}

    override fun onSectionChanged(group: AppGroup) = onDevicesChanged(group)

    /**
     * The permission is needed only when hasLeAudioFlag is set and BLUETOOTH_CONNECT is not held.
     */
    fun needsBluetoothConnectPermission(): Boolean {
        return FeatureFlags.hasLeAudioFlag &&
                !permissionChecker.hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
    }

    fun updateSectionVisibility() {
        // For example, allowed with only bluetoothConnected true gives true; disallowed gives
        // false whatever the connection flags.
        val isEnabled = sectionAllowed && (bluetoothDeviceConnected || bluetoothConnected)

        if (sectionEnabled == isEnabled) return

        sectionEnabled = isEnabled

        // Runs only on a visibility change, so the list is refreshed once per transition.
        dispatcher.updateItems(connectedDevices)
    }
}
