/*
 * Estimates how far and how long a released scroll coasts, and the reverse, using a spline model.
 * Each formula's constant is the platform scroll friction times a coefficient built from screen
 * density. Distance and duration grow as powers of velocity, and getVelocityFromDistance inverts
 * getSplineDistance.
 */
package app.util

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

/**
 * 松手惯性滑动滑行距离、时长等参数计算
 */
class FlingCalculator @JvmOverloads constructor(
    context: Context, flingFactor: Float = 0.38f
) {
    companion object {
        /**
         * This value is shared by all instances and rewritten by each constructor with that
         * context's density, so the newest instance sets the results for every instance.
         */
        private var physicalCoeff = 0f
        /**
         * ln(0.78)/ln(0.9) is about 2.358, so DECELERATION_RATE - 1 is about 1.358.
         */
        private val DECELERATION_RATE = (ln(0.78) / ln(0.9)).toFloat()
        private val scrollFriction = ViewConfiguration.getScrollFriction()
    }

    /**
     * For example, a maximum fling velocity of 8000 with the default factor 0.38 gives a limit of
     * 3040, so -5000 clamps to -3040.
     */
    private val flingVelocityLimit =
        (ViewConfiguration.get(context).scaledMaximumFlingVelocity * flingFactor).toInt()

    /**
     * 限制松手速度范围
     */
    fun clampVelocity(velocity: Int): Int {
        return max(-flingVelocityLimit, min(velocity, flingVelocityLimit))
    }

    init {
        val density = context.resources.displayMetrics.density
        val inch = 160.0f * density
        physicalCoeff = 9.80665f * 39.37f * inch * 0.84f
    }

    private fun getDeceleration(velocity: Int): Double {
        // abs drops the direction. A velocity of 0 gives ln(0), which is negative infinity, and
        // that makes both the duration and the distance 0.
        return ln((0.35f * abs(velocity) / (scrollFriction * physicalCoeff)).toDouble())
    }

    // 根据滑动距离计算速度公式中的指数部分
    private fun getFlingExponent(dist: Double): Double {
        // Multiplying by (DECELERATION_RATE - 1)/DECELERATION_RATE undoes the
        // DECELERATION_RATE/(DECELERATION_RATE - 1) power in getSplineDistance; a distance of 0
        // likewise gives a velocity of 0.
        return (DECELERATION_RATE - 1.0) * ln(dist / (scrollFriction * physicalCoeff)) / DECELERATION_RATE
    }

    fun getSplineFlingDuration(velocity: Int): Int {
        val deceleration = getDeceleration(velocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        return (1000.0 * exp(deceleration / decelMinusOne)).toInt()
    }

    // 根据松手速度计算滑动距离
    fun getSplineDistance(velocity: Int): Double {
        val deceleration = getDeceleration(velocity)
        val decelMinusOne = DECELERATION_RATE - 1.0
        return scrollFriction * physicalCoeff * exp(DECELERATION_RATE / decelMinusOne * deceleration)
    }

    // 根据滑动距离计算总速度（松手初始滑动速度）
    fun getVelocityFromDistance(dist: Double): Int {
        return abs((exp(getFlingExponent(dist)) * scrollFriction * physicalCoeff / 0.35f).toInt())
    }

}
