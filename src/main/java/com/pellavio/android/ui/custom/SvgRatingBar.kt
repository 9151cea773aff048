package com.pellavio.android.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// 店铺评分星级
/**
 * A read-only row of stars, filled from the left by the rating; a fractional rating fills part of
 * a star. The star count and the start rating can come from the layout's android:numStars and
 * android:rating, and default to 5 and 0.
 */
class SvgRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * At least one star, so the divisions by numStars below never divide by zero.
     */
    private val numStars: Int =
        max(1, attrs?.getAttributeIntValue(ANDROID_NS, "numStars", DEFAULT_STARS) ?: DEFAULT_STARS)

    /**
     * Number of filled stars, clamped to 0..numStars.
     */
    var rating: Float = 0f
        set(value) {
            // With 5 stars, 7.2 becomes 5 and -1 becomes 0.
            val clamped = min(numStars.toFloat(), max(0f, value))
            // Redraws only when the clamped value actually changes.
            if (field != clamped) {
                field = clamped
                invalidate()
            }
        }

    private val starGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

    private val defaultStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFFB400") }

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE0E0E0") }

    private val starPath = Path()

    init {
        // Runs after numStars is set above, and goes through the setter, so a layout rating is
        // clamped too.
        rating = attrs?.getAttributeFloatValue(ANDROID_NS, "rating", 0f) ?: 0f
    }

    /**
     * wrap_content gives 12dp stars with 2dp gaps; a fixed height sizes the stars to it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wantedHeight = defaultStarSize.toInt() + paddingTop + paddingBottom
        val height = resolveSize(wantedHeight, heightMeasureSpec)
        val starSize = max(0, height - paddingTop - paddingBottom).toFloat()
        // For example, 12px stars, a 2px gap and 5 stars need 60 + 8 = 68px plus padding.
        val wantedWidth = (starSize * numStars + starGap * (numStars - 1)).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        // The stars shrink to fit when the view is narrower than the height asks for.
        val starSize = min(availableHeight.toFloat(), (availableWidth - starGap * (numStars - 1)) / numStars)
        if (starSize <= 0f) {
            return
        }
        // Centred vertically when the height is larger than the star size.
        val top = paddingTop + (availableHeight - starSize) / 2f
        for (i in 0 until numStars) {
            val left = paddingLeft + i * (starSize + starGap)
            buildStar(left, top, starSize)
            canvas.drawPath(starPath, emptyPaint)
            // The filled part of star i. Rating 3.4 fills stars 0 to 2 fully, 0.4 of star 3, and
            // nothing of star 4.
            val fill = min(1f, max(0f, rating - i))
            if (fill > 0f) {
                canvas.save()
                // Clips the filled star to its left part, drawn over the grey one, to show a
                // partial star.
                canvas.clipRect(left, top, left + starSize * fill, top + starSize)
                canvas.drawPath(starPath, filledPaint)
                canvas.restore()
            }
        }
    }

    /**
     * Five-pointed star inscribed in the square at left/top, point up.
     */
    private fun buildStar(left: Float, top: Float, size: Float) {
        starPath.reset()
        val cx = left + size / 2f
        val cy = top + size / 2f
        val outer = size / 2f
        // Inner points sit at 0.4 of the outer radius.
        val inner = outer * 0.4f
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) outer else inner
            // Starts at -90 degrees, pointing up, and steps 36 degrees, alternating outer and
            // inner points.
            val angle = -PI / 2 + k * PI / 5
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (k == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        private const val DEFAULT_STARS = 5
    }
}
