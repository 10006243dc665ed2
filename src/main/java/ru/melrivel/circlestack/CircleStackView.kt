/*
 * Draws a row of overlapping filled circles, one per colour, each with a stroke outline. Colours
 * and stroke settings come from XML attributes in init or from the setters. onMeasure sizes the
 * width from the colour count, and may replace the radius with half an exact height. onDraw uses
 * whatever radius measuring left, so a layout pass must come before the first draw.
 */
package ru.melrivel.circlestack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min

class CircleStackView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

  private var strokeColor = Color.WHITE
  private var strokeWidth = 1f
  private var circleRadius = 6f

  private var _colors = intArrayOf()
  private val fillPaint = Paint()
  private val strokePaint = Paint()

  init {
    // The defaults are in dp and are scaled to pixels here. For example, density 2 gives a 2px
    // stroke and a 12px radius.
    val d = resources.displayMetrics.density

    strokeWidth *= d
    circleRadius *= d

    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.CircleStackView)
      // -1 means the attribute is absent, so the defaults are kept.
      val colorsRes = typedArray.getResourceId(R.styleable.CircleStackView_colors, -1)
      val strokeColorRes = typedArray.getResourceId(R.styleable.CircleStackView_stroke_color, -1)
      if (colorsRes != -1) {
        _colors = typedArray.resources.getIntArray(colorsRes)
      }
      if (strokeColorRes != -1) {
        strokeColor = ContextCompat.getColor(context, strokeColorRes)
      }
      // getDimension returns pixels and falls back to the density-scaled default.
      strokeWidth = typedArray.getDimension(R.styleable.CircleStackView_stroke_width, strokeWidth)
      typedArray.recycle()
    }

    fillPaint.apply {
      isAntiAlias = true
      style = Paint.Style.FILL
    }

    strokePaint.apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      color = strokeColor
      // Qualified because inside apply, strokeWidth would mean the Paint's own property.
      strokeWidth = this@CircleStackView.strokeWidth

    }
  }


  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val startWith = paddingLeft + circleRadius
    var x = startWith
    val y = paddingTop + circleRadius
    // The stroke is centred on the path, so shrinking the radius by a full stroke width keeps the
    // outline half a stroke width inside circleRadius.
    val radius = circleRadius - strokeWidth

    for (i in _colors.indices) {

      fillPaint.color = _colors[i]

      canvas.drawCircle(x, y, radius, fillPaint)
      canvas.drawCircle(x, y, radius, strokePaint)
      // A step of 1.2 radii is less than a diameter, so neighbours overlap by 0.8 radius and each
      // circle covers the one before it.
      x += circleRadius * 1.2f
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val newWidth: Int

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)

    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val newHeight: Int

    if (heightMode == MeasureSpec.EXACTLY) {
      // Padding is ignored here, so vertical padding can clip the circles.
      circleRadius = heightSize / 2f
    }

    // Example: radius 12, three colours, no padding gives 24 + 12 * 1.2 * 2 = 52.8, which becomes
    // 52 after toInt.
    val desiredWith = (circleRadius * 2 + (paddingRight + paddingLeft)) + (circleRadius * 1.2f * (_colors.size - 1))

    when (widthMode) {
      MeasureSpec.EXACTLY -> {
        newWidth = widthSize
      }

      MeasureSpec.AT_MOST -> {
        // The width is capped by the parent's limit, and later circles may then be clipped.
        newWidth = min(desiredWith, widthSize.toFloat()).toInt()
      }

      else -> {
        newWidth = desiredWith.toInt()
      }
    }

    // One diameter plus vertical padding, e.g. 24 + 4 + 4 = 32 for radius 12.
    val desiredHeight = (circleRadius * 2 + (paddingBottom + paddingTop))

    when (heightMode) {
      MeasureSpec.EXACTLY -> {
        newHeight = heightSize
      }

      MeasureSpec.AT_MOST -> {
        newHeight = min(desiredHeight, heightSize.toFloat()).toInt()
      }

      else -> {
        newHeight = desiredHeight.toInt()
      }
    }

    setMeasuredDimension(newWidth, newHeight)
  }

  fun setColors(colors: IntArray) {
    _colors = colors
    // The measured width depends on the colour count
    requestLayout()
    invalidate()
  }

  fun setStrokeColor(strokeColor: Int) {
    this.strokeColor = strokeColor
    strokePaint.color = strokeColor
    invalidate()
  }

  fun setStrokeWidth(strokeWidth: Int) {
    // The value is used as pixels, with no density scaling. No layout is requested, even though
    // onDraw shrinks the radius by this width.
    this.strokeWidth = strokeWidth.toFloat()
    strokePaint.strokeWidth = this.strokeWidth
    invalidate()
  }

  fun setColors(list: List<String>) {
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and the
    // colours are then left unchanged.
    _colors = list.map { Color.parseColor(it) }.toIntArray()
    requestLayout()
    invalidate()
  }
}
