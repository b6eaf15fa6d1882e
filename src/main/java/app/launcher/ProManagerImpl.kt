package app.launcher

import kotlin.coroutines.Continuation
import org.koin.java.KoinJavaComponent

/**
 * Holds whether pro is unlocked. There is no account or purchase server here: sign-in is refused
 * and a refresh leaves pro locked.
 */
class ProManagerImpl {
    /** The home's info cards read premium from PremiumRepository: it follows this state. */
    @Volatile var isPro = false
        set(value) {
            val changed = field != value
            field = value
            (KoinJavaComponent.get<PremiumSource>(PremiumSource::class.java) as PremiumRepository).setStatus(PremiumStatus(value))
            // The licence's listeners (the onboarding tips, the media section, the at-a-glance) hear the change.
            if (changed) (KoinJavaComponent.get<ProfileSource>(ProfileSource::class.java) as CalendarSettings).contentProviders.forEach { (it as? SettingsListener)?.onSettingsChanged(SettingsChangedEvent(value)) }
        }

    /** Signs in to restore pro of the given kind; the account server refuses, so this is false. */
    fun signIn(status: ProStatus, continuation: Continuation<Any?>): Any? {
        isPro = false
        return false
    }

    /** Reloads the pro state; with no purchases, pro stays locked. */
    fun refresh(force: Boolean, continuation: Continuation<Any?>): Any? {
        isPro = false
        return Unit
    }
}
