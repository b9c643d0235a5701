/*
 * Extension functions on View that set visibility, set the enabled state with a matching alpha, or
 * start animations loaded from app resources; they keep no state.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import radhekrishnastatus.krishna.video.status.R

fun View.disable() {
    this.isEnabled = false
    this.alpha = 0.5F
}
/**
 * INVISIBLE keeps the view's layout space, unlike hide, which uses GONE.
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}
fun View.enable() {
    this.isEnabled = true
    this.alpha = 1.0F
}

/**
 * Same half alpha as disable but still enabled, so the view looks inactive while it still takes
 * input.
 */
fun View.enableDimmed() {
    this.isEnabled = true
    this.alpha = 0.5F
}
fun View.hide() {
    this.visibility = View.GONE
}
fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.rotate() {
    val rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.rotation)
    startAnimation(rotateAnimation)
}

fun View.slideDownAndRemove(viewGroup: ViewGroup) {
    val animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_down)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // Called when animation starts (if needed)
        }

        // Once the slide ends, waits 1000 ms and then removes the view tagged alert found from the
        // root view, which need not be this view. Animation callbacks run on the UI thread, which
        // has a Looper.
        override fun onAnimationEnd(animation: Animation?) {
            Handler(Looper.myLooper()!!).postDelayed(
                { viewGroup.removeView(viewGroup.rootView.findViewWithTag("alert")) }, 1000)
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // Called when animation repeats (if needed)
        }
    })
    this.startAnimation(animation)
}
