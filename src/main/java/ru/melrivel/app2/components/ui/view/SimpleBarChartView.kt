/*
 * Draws a row of equal-width vertical bars, one per entry of barChart, each rising from the bottom
 * edge with a height set by its entry's share of the largest entry. Sizes, spacing, corner radius
 * and colours are read once from styled attributes in init. Assigning barChart records its maximum
 * and requests a redraw. onDraw then lays out every bar from the current width and height, reusing
 * one Paint and one Path for all bars.
 */
package ru.melrivel.app2.components.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import ru.melrivel.app2.components.ui.R

class SimpleBarChartView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(
        context,
        attributeSet,
        R.attr.simpleBarChartViewStyle,
        R.style.SimpleBarChartView
    ) {

    private val minBarHeight: Float

    @Px
    private val barSpacing: Int
    /**
     * Holds (x, y) radius pairs per corner in the order Path.addRoundRect reads them, starting at
     * top-left and going clockwise; entries never written stay 0.
     */
    private val cornerRadii = FloatArray(8)

    @ColorInt
    private var barColor: Int = Color.DKGRAY

    @ColorInt
    private var highlightColor: Int = Color.DKGRAY

    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barPath: Path = Path()

    private var maxValue: Int = 0

    var barChart: List<Int> = emptyList()
        set(value) {
            field = value
            // maxValue is taken from the largest entry; an empty list gives 0, which onDraw never
            // divides by because it returns early.
            maxValue = field.maxOrNull() ?: 0
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleBarChartView, R.attr.simpleBarChartViewStyle, R.style.SimpleBarChartView)
        minBarHeight = typedArray.getDimensionPixelSize(R.styleable.SimpleBarChartView_minBarHeight, 0).toFloat()
        barSpacing = typedArray.getDimensionPixelSize(R.styleable.SimpleBarChartView_barSpacing, 0)
        setBarCornersRadius(typedArray.getDimensionPixelSize(R.styleable.SimpleBarChartView_barCornersRadius, 0).toFloat())
        barColor = typedArray.getColor(R.styleable.SimpleBarChartView_barColor, Color.DKGRAY)
        highlightColor = typedArray.getColor(R.styleable.SimpleBarChartView_highlightBarColor, Color.DKGRAY)

        // Sample data lets the layout preview show bars without a caller, and assigning it through
        // the setter also sets maxValue.
        if (isInEditMode) {
            barChart = listOf(4, 0, 2, 3, 4, 3, 5, 7, 2)
        }
        typedArray.recycle()
    }

    // Only the top-left and top-right corners are rounded.
    private fun setBarCornersRadius(@Px radius: Float) {
        // Indices 0–3 are the x and y radii of the two top corners, while 4–7 stay 0 and keep the
        // bottom corners square.
        cornerRadii[0] = radius
        cornerRadii[1] = radius
        cornerRadii[2] = radius
        cornerRadii[3] = radius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barsCount = barChart.size

        if (barsCount == 0) {
            return
        }

        // Integer division truncates. For example, width 100, barSpacing 5 and 4 bars give (100 −
        // 15) / 4 = 21 px, so the lefts are 0, 26, 52 and 78 and 1 px stays unused at the right
        // edge.
        val barWidth = (width - barSpacing * (barsCount - 1)) / barsCount
        val viewHeight = height.toFloat()

        barChart.forEachIndexed { index, value ->
            val left = index * (barWidth + barSpacing).toFloat()
            val right = left + barWidth
            val bottom = viewHeight
            // Bars are scaled against maxValue but never drawn lower than minBarHeight.
            val barHeight = if (value > 0) {
                // For example, height 200, value 2 and maxValue 4 give 200 × 0.5 = 100 px. Entries
                // of zero or below skip this and get minBarHeight.
                val computedHeight = height * (value.toFloat() / maxValue)
                if (computedHeight < minBarHeight) minBarHeight else computedHeight
            } else minBarHeight

            val top = bottom - barHeight

            // Every entry equal to the maximum is highlighted, so ties all get highlightColor. A
            // chart of all zeros draws every bar in that colour at minBarHeight.
            barPaint.color =
                if (value == maxValue) highlightColor else
                barColor

            barPath.addRoundRect(left, top, right, bottom, cornerRadii, Path.Direction.CW)
            canvas.drawPath(barPath, barPaint)
            // addRoundRect appends to the path, so without this reset every later bar would redraw
            // all the earlier ones in its own colour.
            barPath.reset()
        }
    }
}
