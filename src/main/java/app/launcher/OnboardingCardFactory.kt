package app.launcher

/**
 * Makes the tip cards that onboarding steps show in the home feed: a message (a string resource
 * or a text), an action button with its label and icon, what runs when the action is tapped and
 * what runs when the card is dismissed.
 */
class OnboardingCardFactory {
    fun create(
        scope: OnboardingScreenContext,
        message: Int = 0,
        messageText: CharSequence? = null,
        actionLabel: Int = 0,
        actionIcon: Int = 0,
        onDismiss: Any? = null,
        onClickListener: Any? = null,
    ): Event = TipCard(
        messageText ?: scope.getText(message),
        if (actionLabel != 0) scope.getText(actionLabel) else null,
        actionIcon,
        onClickListener,
        onDismiss,
    )

    /**
     * A card that asks for a permission: its message, the button that asks, with its label and
     * icon, and what the button runs (told true: asked from onboarding).
     */
    fun buildAction(
        scope: OnboardingScreenContext,
        message: Int,
        dismissAction: Int = 0,
        iconRes: Int = 0,
        dismissCallback: ((Boolean) -> Unit)? = null,
    ): ContentItem = PermissionCard(
        scope.getText(message),
        if (dismissAction != 0) scope.getText(dismissAction) else null,
        iconRes,
        dismissCallback,
    )

    /** A card of the home feed that asks for a permission. */
    class PermissionCard(
        @JvmField val message: CharSequence,
        @JvmField val actionLabel: CharSequence?,
        @JvmField val actionIcon: Int,
        @JvmField val onAction: ((Boolean) -> Unit)?,
    ) : ContentItem

    /** A tip card of the home feed. */
    class TipCard(
        @JvmField val message: CharSequence,
        @JvmField val actionLabel: CharSequence?,
        @JvmField val actionIcon: Int,
        @JvmField val onAction: Any?,
        @JvmField val onDismiss: Any?,
    ) : Event()

    companion object {
        /** The Java form of create: 0 or null leaves an argument at its default; mask is not needed. */
        @JvmStatic
        fun create(
            factory: OnboardingCardFactory,
            scope: OnboardingScreenContext,
            message: Int,
            messageText: CharSequence?,
            actionLabel: Int,
            actionIcon: Int,
            onDismiss: Any?,
            onClickListener: Any?,
            mask: Int,
        ): Event = factory.create(scope, message, messageText, actionLabel, actionIcon, onDismiss, onClickListener)
    }
}

/** The factory of the tip cards that onboarding steps show in this context. */
val OnboardingScreenContext.tipFactory: OnboardingCardFactory
    get() = cardFactory as OnboardingCardFactory

/** The factory of the permission cards that onboarding steps show in this context. */
val OnboardingScreenContext.dialogs: OnboardingCardFactory
    get() = tipFactory
