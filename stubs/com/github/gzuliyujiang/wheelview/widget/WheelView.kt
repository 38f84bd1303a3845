// Stand-in for com.github.gzuliyujiang.wheelview.widget.WheelView (WheelView library, not served by
// any registry): a plain wheel that draws a few items around the selected one and moves the
// selection as the finger drags up or down.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var data: List<*> = emptyList<Any>()
    private var selected = 0
    private var dragOffset = 0f
    private var lastY = 0f
    private val itemHeight = dp(40f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Item selected when the data is set. */
    var defaultPosition: Int = 0
        @JvmName("setDefaultPositionValue")
        set(value) {
            field = value
            selected = clamp(value)
            invalidate()
        }

    /** Whether dragging past the last item wraps round to the first, and back. */
    var isCyclicEnabled: Boolean = false
        @JvmName("setCyclicEnabledValue")
        set

    /** The selected item as text, or null when there is no data. */
    val currentItem: String?
        @JvmName("getCurrentItemText")
        get() = data.getOrNull(selected)?.toString()

    fun setData(data: List<*>?) {
        this.data = data ?: emptyList<Any>()
        selected = clamp(defaultPosition)
        dragOffset = 0f
        requestLayout()
        invalidate()
    }

    fun setDefaultPosition(position: Int) {
        defaultPosition = position
    }

    fun setCyclicEnabled(enabled: Boolean) {
        isCyclicEnabled = enabled
    }

    /** The selected item itself. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T = data.getOrNull(selected) as T

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight * VISIBLE_ITEMS).toInt()
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val centerY = height / 2f
        val centerX = width / 2f
        paint.color = LINE_COLOR
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        val half = VISIBLE_ITEMS / 2
        for (offset in -half - 1..half + 1) {
            val index = indexAt(selected + offset) ?: continue
            val isSelected = offset == 0
            paint.color = if (isSelected) SELECTED_COLOR else TEXT_COLOR
            paint.textSize = sp(if (isSelected) 18f else 16f)
            val y = centerY + offset * itemHeight + dragOffset - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(data[index].toString(), centerX, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // The wheel, not an enclosing sheet or list, takes the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset += event.y - lastY
                lastY = event.y
                // Dragging down brings earlier items to the centre, dragging up later ones.
                while (dragOffset > itemHeight / 2 && step(-1)) dragOffset -= itemHeight
                while (dragOffset < -itemHeight / 2 && step(1)) dragOffset += itemHeight
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragOffset = 0f
                invalidate()
            }
        }
        return true
    }

    /** Moves the selection by one; false at either end when the wheel does not wrap. */
    private fun step(direction: Int): Boolean {
        val next = indexAt(selected + direction)
        if (next == null) {
            dragOffset = 0f
            return false
        }
        selected = next
        return true
    }

    private fun indexAt(position: Int): Int? {
        val size = data.size
        if (size == 0) return null
        return when {
            isCyclicEnabled -> ((position % size) + size) % size
            position in 0 until size -> position
            else -> null
        }
    }

    private fun clamp(position: Int): Int = if (data.isEmpty()) 0 else position.coerceIn(0, data.size - 1)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private companion object {
        const val VISIBLE_ITEMS = 5
        const val TEXT_COLOR = 0xFF999999.toInt()
        const val SELECTED_COLOR = 0xFF333333.toInt()
        const val LINE_COLOR = 0xFFE5E5E5.toInt()
    }
}
