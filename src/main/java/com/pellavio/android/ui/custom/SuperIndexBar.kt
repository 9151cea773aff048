package com.pellavio.android.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

// 城市列表右侧的字母索引条
/**
 * A vertical strip of index letters. The letters share the height evenly and are drawn centred in
 * their cells; touching or sliding over the strip reports the letter under the finger.
 */
class SuperIndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Receives the letter under the finger and the start and end of each touch.
     */
    interface OnIndexBarTouchListener {
        /**
         * Called on the down event and whenever the finger moves onto another letter. action is
         * the MotionEvent action (ACTION_DOWN or ACTION_MOVE) and yPos the finger's y in this
         * view. letter is null only when there are no letters.
         */
        fun onLetterTouched(letter: String?, action: Int, yPos: Float)

        fun onTouchingChanged(isTouching: Boolean)
    }

    /**
     * Defaults to A to Z, 26 letters, until setLetters replaces them.
     */
    private var letters: Array<String> = Array(26) { ('A' + it).toString() }

    private var listener: OnIndexBarTouchListener? = null

    /**
     * Index of the letter under the finger, -1 when the strip is not touched.
     */
    private var touchedIndex = -1

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    private val normalColor = Color.parseColor("#FF666666")

    private val touchedColor = Color.parseColor("#FFFF3B30")

    /**
     * Replaces the letters, top to bottom, and redraws.
     */
    fun setLetters(letters: Array<String>) {
        this.letters = letters
        // The old highlight could be out of range for the new array, so it is reset.
        touchedIndex = -1
        // requestLayout is needed because a wrap_content size depends on the letters.
        requestLayout()
        invalidate()
    }

    fun setOnIndexBarTouchListener(listener: OnIndexBarTouchListener) {
        this.listener = listener
    }

    /**
     * wrap_content width fits the widest letter plus padding; wrap_content height gives each letter
     * one and a half text lines.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widest = 0f
        letters.forEach { widest = max(widest, textPaint.measureText(it)) }
        val lineHeight = textPaint.fontSpacing
        val wantedWidth = ceil(widest).toInt() + paddingLeft + paddingRight
        // For example, fontSpacing 15px and 26 letters give 15 * 1.5 * 26 = 585px plus padding.
        val wantedHeight = ceil(lineHeight * 1.5f * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(max(wantedWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(max(wantedHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) {
            return
        }
        val cellHeight = cellHeight()
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        // Baseline offset that centres the text vertically in its cell.
        val metrics = textPaint.fontMetrics
        // With top -12 and bottom 3 this is 15 / 2 - 3 = 4.5, added to the cell centre.
        val baselineOffset = (metrics.bottom - metrics.top) / 2f - metrics.bottom
        letters.forEachIndexed { index, letter ->
            textPaint.color = if (index == touchedIndex) touchedColor else normalColor
            val centerY = paddingTop + cellHeight * index + cellHeight / 2f
            canvas.drawText(letter, centerX, centerY + baselineOffset, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over while the finger slides along the
                // strip.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTouchingChanged(true)
                // Cleared so that the down event always reports, even on the letter touched last.
                touchedIndex = -1
                selectAt(event.y, MotionEvent.ACTION_DOWN)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                selectAt(event.y, MotionEvent.ACTION_MOVE)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                invalidate()
                listener?.onTouchingChanged(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun cellHeight(): Float {
        // max(1, ...) avoids dividing by zero when there are no letters.
        return (height - paddingTop - paddingBottom).toFloat() / max(1, letters.size)
    }

    /**
     * Maps y to a letter cell, clamped to the first and last letter, and reports it when it
     * changed or when the touch has just started.
     */
    private fun selectAt(y: Float, action: Int) {
        if (letters.isEmpty()) {
            if (action == MotionEvent.ACTION_DOWN) {
                listener?.onLetterTouched(null, action, y)
            }
            return
        }
        // Clamped to a valid index. With 26 cells of 20px and no padding, y 95 gives 4, a negative
        // y gives 0, and y 900 gives 25.
        val index = min(letters.size - 1, max(0, ((y - paddingTop) / cellHeight()).toInt()))
        // Moves within the same cell report nothing and cause no redraw.
        if (index != touchedIndex) {
            touchedIndex = index
            invalidate()
            listener?.onLetterTouched(letters[index], action, y)
        }
    }
}
