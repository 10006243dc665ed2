/*
 * A custom view that draws a filter button with an icon slot on the left and a label to its right.
 * When filterCount is positive, the slot holds a filled circle with the count centred in it;
 * otherwise it holds the filter drawable. The label is rendered once into a cached bitmap and
 * copied into place on each draw, cut to the width that is left. onMeasure sizes the view from
 * lazily computed dimensions. textBitmapRect is shared: lazy values read the label bounds it holds
 * at first access, and onDraw later overwrites it as the bitmap's source rectangle.
 */
package ru.melrivel.app2.features.search.ui.quickfilter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import ru.melrivel.app2.R

class QuickFilterFilterButton : View {

    companion object {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    private val label = context.getString(R.string.filter_label)

    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.filter_button_text_normal)
        textSize = resources.getDimensionPixelSize(R.dimen.quick_filter_text_size).toFloat()
    }

    /**
     * The baseline sits at -ascent so the glyphs start at the top edge, and the height is the
     * bounds height plus descent. For example, ascent -30, descent 8 and bounds height 28 give a
     * 36px-tall bitmap with its baseline at 30.
     */
    private val textBitmap by lazy {
        val top = -textPaint.ascent()
        val bottom = textBitmapRect.height().toFloat() + textPaint.descent()
        val txtBitmap = Bitmap.createBitmap(
                textBitmapRect.width(),
                bottom.toInt(),
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(txtBitmap)
        canvas.drawText(label, 0f, top, textPaint)

        return@lazy txtBitmap
    }

    private val numberTextBounds = Rect()
    private val textDestRect = Rect()

    private val backgroundStroke by lazy {
        resources.getDimensionPixelSize(R.dimen.quick_filter_background_stroke_size)
    }

    private val textPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.quick_filter_button_text_padding)
    }

    private val iconPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.quick_filter_filter_button_icon_padding)
    }

    private val filterCountSize by lazy {
        resources.getDimensionPixelSize(R.dimen.quick_filter_count_size)
    }

    private val filterIconSize by lazy {
        resources.getDimensionPixelSize(R.dimen.quick_filter_icon_size)
    }
    private val filterIcon by lazy { ContextCompat.getDrawable(context, R.drawable.ic_filter)!! }

    private val filterNumberBackgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color =
                    ContextCompat.getColor(context, R.color.filter_button_count_background)

        }
    }
    private val filterNumberTextPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.filter_button_count_text)
            // The count text is 70% of the circle diameter, so a 20px circle gets 14px text.
            textSize = filterCountSize * 0.7f
            textAlign = Paint.Align.CENTER
        }
    }

    /**
     * The slot is as wide as the larger of the icon and the count circle, so the label stays in
     * the same place in both states.
     */
    private val maxIconSize: Int by lazy {
        max(filterIconSize, filterCountSize)
    }

    /**
     * Only the icon slot plus padding on each side; with a 24px slot and 8px padding this is 40.
     * onMeasure does not use it.
     */
    val minWidth: Int by lazy {
        maxIconSize + 2 * iconPadding
    }

    /**
     * Wide enough for the whole label: slot, measured label width and textPadding.
     */
    val maxWidth: Int by lazy {
        minWidth + textPaint.measureText(label).toInt() + textPadding
    }

    /**
     * Unlike the widths, this includes the view's vertical padding.
     */
    private val minHeight: Int by lazy {
        paddingTop + max(
                maxIconSize,
                textBitmapRect.height(),
        ) + paddingBottom
    }

    /**
     * Only a redraw is requested, because neither measured dimension depends on the count.
     */
    var filterCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Holds the label's text bounds until the first onDraw replaces them with the source
     * rectangle.
     */
    private val textBitmapRect: Rect by lazy {
        Rect().also { textPaint.getTextBounds(label, 0, label.length, it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = height
        val centerHeight = height / 2
        val iconStart = 0 + iconPadding
        val iconEnd = iconStart + maxIconSize
        val iconCenterHorizontal = iconStart + (maxIconSize / 2f)

        if (filterCount > 0) {
            val iconCenterVertical = centerHeight.toFloat()
            canvas.drawCircle(
                    iconCenterHorizontal,
                    iconCenterVertical,
                    filterCountSize / 2f,
                    filterNumberBackgroundPaint,
            )
            val text = filterCount.toString()
            // Shifts the baseline so the midpoint of ascent and descent lands on the circle
            // centre. With ascent -10 and descent 3 the baseline is 3.5px below centre.
            val textCenterVertical =
                    iconCenterVertical - (filterNumberTextPaint.ascent() + filterNumberTextPaint.descent()) / 2f
            filterNumberTextPaint.getTextBounds(text, 0, text.length, numberTextBounds)
            canvas.drawText(
                    text,
                    iconCenterHorizontal,
                    textCenterVertical,
                    filterNumberTextPaint,
            )
        } else {
            // Centres the drawable in the slot, whose width may exceed the icon size when the
            // count circle is larger.
            val iconLeft = (iconCenterHorizontal - filterIconSize / 2).toInt()
            val iconRight = (iconLeft + filterIconSize)
            val iconTop = centerHeight - filterIconSize / 2
            val iconBottom = (iconTop + filterIconSize)
            filterIcon.setBounds(
                    iconLeft,
                    iconTop,
                    iconRight,
                    iconBottom,
            )
            filterIcon.draw(canvas)
        }

        // The label begins after the slot and a second iconPadding.
        val textStart = iconEnd + iconPadding
        val textTop = centerHeight - textBitmap.height / 2
        val textEnd = textStart + minOf(
                textBitmap.width,
                width - textStart,
        ) - backgroundStroke
        val textBottom = textTop + textBitmap.height
        // When the view is narrower than maxWidth, this clamps the source width so only the
        // leading part of the label is copied instead of the whole label being squeezed.
        val textWidth = minOf(
                textBitmap.width,
                width - textStart
        )
        textBitmapRect.set(
                0,
                0,
                textWidth,
                textBitmap.height,
        )
        textDestRect.set(textStart, textTop, textEnd, textBottom)

        canvas.drawBitmap(
                textBitmap,
                textBitmapRect,
                textDestRect,
                textPaint,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST is capped at maxWidth, and an UNSPECIFIED spec gets maxWidth.
        val measuredWidth = when (widthMode) {
            MeasureSpec.AT_MOST -> {
                if (widthSize > maxWidth) maxWidth else widthSize
            }
            MeasureSpec.EXACTLY -> {
                widthSize
            }

            else -> {
                maxWidth
            }
        }

        // Height follows the same pattern as width, with minHeight as the preferred size.
        val measuredHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> minOf(minHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> minHeight
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

}
