/*
 * Replaces the title and content texts of a media tile, either at once or with a short animation.
 * Nothing happens if both texts already match. Otherwise both views move by 10sp, toward a side
 * chosen by fromLeft, and the call waits for the title's move. Then the new texts are set and both
 * views slide back without being awaited.
 */
package app.launcher

import android.util.TypedValue

class SwapTextAnimation(
    private val viewHolder: BaseViewHolder,
    private val firstText: String,
    private val secondText: String,
    private val instant: Boolean,
    private val tracker: Tracker,
    private val fromLeft: Boolean
) {

    suspend fun animate() {

        val holder = viewHolder as MediaTileViewHolder
        val contentView = holder.contentTextView
        val titleView = holder.titleTextView
        val text1 = titleView.text
        val text2 = contentView.text
        if (TextHelper.same(text1, firstText) && TextHelper.same(text2, secondText)) {
            return
        }

        if (instant) {
            titleView.setText(firstText)
            titleView.setSelected(true)
            contentView.setText(secondText)
            return
        }

        // 10sp in pixels, e.g. 20 at a scale of 2; negated below when not from the left.
        var distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, holder.itemView.getResources().getDisplayMetrics())
        if (!fromLeft) {
            distance = -distance
        }

        val fade1 = ViewAnimations.translate(contentView, distance, 0f, 12)
        // The content move runs 80% as long as the title move, and only the title move is awaited.
        fade1.duration = (fade1.duration * 0.8f).toLong()
        val fade2 = ViewAnimations.translate(titleView, distance, 0f, 12)
        AnimationAwaiter.await(fade2)

        holder.titleTextView.setText(firstText)
        holder.titleTextView.setSelected(true)
        holder.contentTextView.setText(secondText)

        // These slides are started but not awaited, so the call returns while they still run.
        ViewAnimations.slide(distance, 0f, 4, holder.titleTextView, true)
        val slide2 = ViewAnimations.slide(distance, 0f, 12, holder.contentTextView, false)
        slide2.duration = (slide2.duration * 0.8f).toLong()
    }
}
