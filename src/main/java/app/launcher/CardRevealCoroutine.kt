package app.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import androidx.appcompat.widget.AppCompatTextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reveals a dialog's sample card (SwitchedFunction case 25): the card was bound invisible with its
 * content and expand button gone; it is filled as a sample message preview, they are shown again
 * and the card fades in.
 */
class CardRevealCoroutine(
    private val settings: Any?,
    private val iconView: ImageView,
    private val contentWrapper: ViewGroup,
    private val host: ArtistHost,
    private val headerView: TextView,
    private val contentView: AppCompatTextView,
    private val expandButton: View,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        iconView.setImageResource(R.drawable.ic_ip_act_message)
        headerView.setText(R.string.notification_onboarding_button_preview_sender)
        contentView.setText(R.string.pref_notification_previews_summary_v2)
        contentView.visibility = View.VISIBLE
        expandButton.visibility = View.VISIBLE
        contentWrapper.animate().alpha(1.0f).setDuration(250L)
    }
}
