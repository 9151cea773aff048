/*
 * Builds view animations: a short sideways shake and three scale effects around the view's center.
 * The three Scale builders share one isAnimating flag and one pending end callback, so
 * scheduleEndCallback hands a callback to whichever Scale animation ends next, which runs it once
 * and clears it.
 */
package com.pellavio.android.libs

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import app.util.Logger

object Animat {

    object Translate {

        private const val DURATION = 20L

        fun slide(before : () -> Unit, end: () -> Unit): TranslateAnimation {
            val slideTrans = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0.05f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
            slideTrans.duration = DURATION
            slideTrans.repeatMode = Animation.REVERSE
            // With REVERSE and five repeats the view makes six 20 ms passes, about 120 ms, and
            // finishes back at its start offset.
            slideTrans.repeatCount = 5
            // before runs right away while the animation is built, not when it starts.
            before()
            slideTrans.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    Logger.log("动画 onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animation?) {
                    Logger.log("动画 onAnimationEnd")
                    end()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            return slideTrans
        }

    }

    object Scale {

        private const val DURATION = 400L

        /**
         * Shared by all three Scale animations; whichever ends first sets it false even if another
         * is still running.
         */
        var isAnimating = false

        var endCallback: () -> Unit = {}

        var isEndPending = false

        /**
         * A second call before any Scale animation ends replaces the first callback, so only the
         * latest runs.
         */
        fun scheduleEndCallback(endCallback: () -> Unit) {
            isEndPending = true
            this.endCallback = endCallback
        }

        fun grow(before: () -> Unit): ScaleAnimation {
            // Grows from nothing to full size, pivoting on the center.
            val animation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = DURATION
            animation.repeatCount = 0
            // fillAfter keeps the final scale on the view after the animation ends, instead of
            // snapping back.
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                    before()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    if (isEndPending) {
                        endCallback()
                        isEndPending = false
                        endCallback = {}
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            return animation
        }

        fun pulse(before : () -> Unit): ScaleAnimation {
            val animation = ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 650L
            animation.repeatMode = Animation.REVERSE
            // A count of -1 repeats forever, each 650 ms pass swinging between 90% and full size,
            // so this animation ends only when stopped from outside and only then hands off a
            // pending callback.
            animation.repeatCount = -1
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                    before()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    if (isEndPending) {
                        endCallback()
                        isEndPending = false
                        endCallback = {}
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            return animation
        }

        fun shrink(after: () -> Unit) : ScaleAnimation {
            val animation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = DURATION
            animation.repeatCount = 0
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false
                    // after runs before any pending callback, so its effect is in place when that
                    // callback runs.
                    after()
                    if (isEndPending) {
                        endCallback()
                        isEndPending = false
                        endCallback = {}
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            return animation
        }

    }
}
