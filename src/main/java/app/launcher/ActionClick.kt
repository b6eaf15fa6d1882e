package app.launcher

import android.view.View

/** A purchase screen button's click: tells the screen's dispatcher which button (action) it was. */
class ActionClick(val content: PurchaseProContent, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        content.dispatcher.dispatch(action)
    }
}
