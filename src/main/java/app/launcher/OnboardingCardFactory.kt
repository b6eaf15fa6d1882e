package app.launcher

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import dralalio.launcher.R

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
    ): ContentItem = create(scope, message, null, dismissAction, iconRes, null, { _: View -> dismissCallback?.invoke(true) }) as TipCard

    /**
     * A tip card of the home feed: its message, an action button (label and icon) and a dismiss
     * button when it has a dismiss action. The action gets the card and the button, or the button;
     * the dismiss action gets the card, which then leaves the screen.
     */
    class TipCard(
        @JvmField val message: CharSequence,
        @JvmField val actionLabel: CharSequence?,
        @JvmField val actionIcon: Int,
        @JvmField val onAction: Any?,
        @JvmField val onDismiss: Any?,
    ) : Event(), ContentItem {
        override fun onBind(holder: BaseViewHolder) {
            val row = holder.itemView as ViewGroup
            val context = row.context
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            row.removeAllViews()
            val card = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding / 2)
            }
            card.addView(TextView(context).apply { text = message; setTextColor(context.resolveColor(R.attr.onWallpaperColor)) })
            val buttons = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.END
            }
            if (onDismiss != null) {
                buttons.addView(Button(context).apply {
                    text = context.getText(R.string.button_dismiss)
                    setOnClickListener { dismiss(holder) }
                })
            }
            if (actionLabel != null || onAction != null) {
                buttons.addView(Button(context).apply {
                    text = actionLabel
                    if (actionIcon != 0) setCompoundDrawablesRelativeWithIntrinsicBounds(actionIcon, 0, 0, 0)
                    setOnClickListener { view -> act(view) }
                })
            }
            card.addView(buttons)
            row.addView(card)
        }

        @Suppress("UNCHECKED_CAST")
        private fun act(view: View) {
            when (val action = onAction) {
                is View.OnClickListener -> action.onClick(view)
                is Function2<*, *, *> -> (action as (Any?, Any?) -> Any?).invoke(this, view)
                is Function1<*, *> -> (action as (Any?) -> Any?).invoke(view)
                is Function0<*> -> action()
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun dismiss(holder: BaseViewHolder) {
            when (val action = onDismiss) {
                is Function2<*, *, *> -> (action as (Any?, Any?) -> Any?).invoke(this, holder.itemView)
                is Function1<*, *> -> (action as (Any?) -> Any?).invoke(this)
                is Function0<*> -> action()
            }
            isVisible = false
            holder.itemView.visibility = View.GONE
        }
    }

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
