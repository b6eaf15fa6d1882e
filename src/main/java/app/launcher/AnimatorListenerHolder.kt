package app.launcher

import android.animation.Animator

/** Holds the listeners told when an icon shape change has finished animating. */
class AnimatorListenerHolder {
    @JvmField val listeners = ArrayList<Animator.AnimatorListener>()
}
