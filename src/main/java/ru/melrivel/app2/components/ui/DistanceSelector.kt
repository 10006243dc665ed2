/*
 * Shows a seek bar whose positions index into a copied array of allowed distances, plus a label
 * for the current one. The bar's progress is the only source of the selected value: the getter
 * reads it, and both setters move it. Each progress change refreshes the label and calls
 * onValueChanged. A private flag lets onValueChangeComplete fire once when a touch that changed
 * progress ends.
 */
package ru.melrivel.app2.components.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.onProgressChanged

/**
 * Distance selector with seekBar
 */
class DistanceSelector @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Called on every progress change with the selected value
     */
    var onValueChanged: ((Int) -> Unit)? = null

    /**
     * Called when the user releases the seekBar after the value was set
     */
    var onValueChangeComplete: ((Int) -> Unit)? = null

    /**
     * Available values
     */
    var values: Array<Int> = emptyArray()
        set(value) {
            // Copies the array so later edits to the caller's array cannot shift the values the
            // bar indexes. The bar range becomes 0..lastIndex, so three values give a max of 2.
            field = value.copyOf()
            findViewById<AppCompatSeekBar>(R.id.distance).run {
                max = field.lastIndex
                progress = 0
            }
            updateDistanceText()
        }

    /**
     * Current selected value
     */
    var selectedValue = 0
        get() {
            // Reads the bar rather than the backing field, so with values [5, 10, 25] and progress
            // 1 this returns 10. A progress outside the array, as with an empty array, yields 0.
            val progress = findViewById<AppCompatSeekBar>(R.id.distance).progress
            return if (progress >= 0 && progress <= values.lastIndex) {
                values[progress]
            } else {
                0
            }
        }
        set(value) {
            // A value not in the array is ignored, though the label is still refreshed. A match
            // also sets the flag, so the next touch release reports completion.
            values.indexOf(value).takeIf { it != -1 }?.let {
                field = values[it]
                isChange = true
                findViewById<AppCompatSeekBar>(R.id.distance).progress = it
            }
            updateDistanceText()
        }

    @ColorInt
    private var titleColor: Int = Color.WHITE

    @ColorInt
    private var distanceColor: Int = Color.WHITE

    private var isChange = false

    private fun updateDistanceText() {
        findViewById<TextView>(R.id.text_distance).apply {
            // Zero or below, including the fallback for an out-of-range progress, shows the
            // any-radius text instead of a distance.
            text = if (selectedValue > 0) {
                resources.getString(R.string.in_s_km, selectedValue.toString())
            } else {
                resources.getString(R.string.any_radius)
            }
        }
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_distance_selector, this, true)

        findViewById<AppCompatSeekBar>(R.id.distance).run {
            max = values.lastIndex
            onProgressChanged {
                isChange = true
                updateDistanceText()
                onValueChanged?.invoke(selectedValue)
            }
            // Returning false leaves the touch to the bar itself. The flag keeps a tap that
            // changed nothing from firing the completion callback.
            setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP && isChange) {
                    isChange = false
                    onValueChangeComplete?.invoke(selectedValue)
                }
                false
            }
        }

        if (attributeSet != null) {
            context.obtainStyledAttributes(attributeSet, R.styleable.DistanceSelector).apply {
                // Each color falls back to the one the inflated layout already uses; without
                // attributes, both stay white.
                titleColor = getColor(
                    3,
                    findViewById<TextView>(R.id.textView).currentTextColor
                )
                distanceColor = getColor(
                    0,
                    findViewById<TextView>(R.id.text_distance).currentTextColor
                )

                getDrawable(2)?.let {
                    findViewById<AppCompatSeekBar>(R.id.distance).thumb = it
                }
                getDrawable(1)?.let {
                    findViewById<AppCompatSeekBar>(R.id.distance).progressDrawable = it
                }

                recycle()
            }
        }
        findViewById<TextView>(R.id.textView).setTextColor(titleColor)
        findViewById<TextView>(R.id.text_distance).setTextColor(distanceColor)
    }
}
